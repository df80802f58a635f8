/*
 * Adapter that shows one row per ProductItem and turns taps into navigation to the next screen.
 * Row 0 is tinted as the favourite-video entry and opens ChooseFavVideoActivity. Row 1 hides its
 * tappable background and instead shows two buttons: one for other videos, and one for favourites
 * that appears only when the local database holds favourite videos. Every other row opens
 * ChooseMessageActivity. Each click reads the row position from the view tag and passes on name,
 * imgUrl and brand_id from the hosting activity's own intent, plus the row's product id.
 */
package com.BradeNex.mvp.choose_video_type.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.BradeNex.R;
import com.BradeNex.common.database.DBHelper;
import com.BradeNex.common.requestresponse.Const;
import com.BradeNex.mvp.choose_fav_video.ChooseFavVideoActivity;
import com.BradeNex.mvp.choose_video_type.model.ProductItem;
import com.BradeNex.mvp.select_message.ChooseMessageActivity;
import com.BradeNex.mvp.select_message.SourceNameItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ChooseVideoTypeAdapter extends RecyclerView.Adapter<ChooseVideoTypeAdapter.ViewHolder> {

    Activity activity;
    ArrayList<ProductItem> productItemArrayList;
    /**
     * Created once per adapter and queried on every bind of row 1 and on each tap of the favourite
     * button.
     */
    DBHelper dbHelper;

    public ChooseVideoTypeAdapter(Activity activity, ArrayList<ProductItem> itemArrayList) {
        this.activity = activity;
        this.productItemArrayList = itemArrayList;
        dbHelper = new DBHelper(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.video_type_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Row 1 swaps the tappable background for the lower button bar, and all other rows do the
        // reverse, so a recycled holder is always set back to the right layout.
        if (position == 1) {
            holder.linLayLower.setVisibility(View.VISIBLE);
            holder.llayBackground.setVisibility(View.GONE);

            if (dbHelper.isFavVideoEmpty()) {
                holder.btnFavVideo.setVisibility(View.GONE);
            } else {
                holder.btnFavVideo.setVisibility(View.VISIBLE);
            }
        } else {
            holder.linLayLower.setVisibility(View.GONE);
            holder.llayBackground.setVisibility(View.VISIBLE);
        }

        // Picasso is called only for a non-empty URL and shows ic_no_image while loading or when
        // loading fails.
        if (!TextUtils.isEmpty(productItemArrayList.get(position).getImgUrl())) {
            Picasso.with(activity).load(productItemArrayList.get(position).getImgUrl())
                    .placeholder(R.mipmap.ic_no_image)
                    .error(R.mipmap.ic_no_image)
                    .into(holder.imgViewProduct);
        } else {
            Picasso.with(activity).cancelRequest(holder.imgViewProduct);
            holder.imgViewProduct.setImageResource(R.mipmap.ic_no_image);
        }

        // For example, with three rows, position 0 gets the fav_video_bg colour and positions 1
        // and 2 get white.
        if (position == 0) {
            holder.linLayOuter.setBackgroundColor(ContextCompat.getColor(activity, R.color.fav_video_bg));
        } else {
            holder.linLayOuter.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        }

        //  Set integer tag
        holder.llayBackground.setTag(position);
        // Each tag stores the bind-time position, which the click listeners read back to find the
        // ProductItem, so they need no captured position.
        holder.btnFavVideo.setTag(position);
        holder.btnOtherVideos.setTag(position);

        holder.txVideoType.setText(productItemArrayList.get(position).getProductName());
        holder.btnOtherVideos.setText(productItemArrayList.get(position).getProductName());

        holder.btnOtherVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llayBackground.performClick();
            }
        });

        // Does nothing when the database returns null or an empty list. Otherwise it opens
        // ChooseMessageActivity with video set to 2 and the favourite list under
        // Const.KEY_SOURCE_LIST.
        holder.btnFavVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                String productId = productItemArrayList.get(pos).getProductId();

                ArrayList<SourceNameItem> favVideoArrayList = dbHelper.getVideoList();
                if (favVideoArrayList != null && favVideoArrayList.size() > 0) {
                    Intent intent = new Intent(activity, ChooseMessageActivity.class);
                    intent.putExtra("video", 2);
                    intent.putExtra(Const.KEY_SOURCE_LIST, favVideoArrayList);
                    intent.putExtra("name", activity.getIntent().getStringExtra("name"));
                    intent.putExtra("imgUrl", activity.getIntent().getStringExtra("imgUrl"));
                    intent.putExtra("product_id", productId);
                    intent.putExtra("brand_id", activity.getIntent().getStringExtra("brand_id"));
                    activity.startActivity(intent);
                }
            }
        });

        // A tap opens ChooseMessageActivity with video set to 1 and this row's product id, without
        // the favourite list.
        holder.btnOtherVideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                String productId = productItemArrayList.get(pos).getProductId();

                Intent intent = new Intent(activity, ChooseMessageActivity.class);
                intent.putExtra("video", 1);
                intent.putExtra("name", activity.getIntent().getStringExtra("name"));
                intent.putExtra("imgUrl", activity.getIntent().getStringExtra("imgUrl"));
                intent.putExtra("product_id", productId);
                intent.putExtra("brand_id", activity.getIntent().getStringExtra("brand_id"));
                activity.startActivity(intent);
            }
        });

        holder.llayBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                String productId = productItemArrayList.get(pos).getProductId();

                Intent intent = null;

                // Position 0 goes to the favourite-video chooser with no video flag, and every
                // other position goes to the message chooser with video 1. Row 1 never reaches
                // this by touch because its background is hidden.
                if (pos == 0) {
                    intent = new Intent(activity, ChooseFavVideoActivity.class);
                } else {
                    intent = new Intent(activity, ChooseMessageActivity.class);
                    intent.putExtra("video", 1);
                }

                // These extras come from the intent that started the hosting activity, so each is
                // null if that intent lacked it.
                intent.putExtra("name", activity.getIntent().getStringExtra("name"));
                intent.putExtra("imgUrl", activity.getIntent().getStringExtra("imgUrl"));
                intent.putExtra("product_id", productId);
                intent.putExtra("brand_id", activity.getIntent().getStringExtra("brand_id"));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so positions 0 and 1 get their special
        // handling only if that many products exist.
        return productItemArrayList.size();
    }

    /**
     * Holds the views of one row, bound by ButterKnife.inject in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.linLayOuter)
        LinearLayout linLayOuter;

        @InjectView(R.id.imgViewProduct)
        ImageView imgViewProduct;

        @InjectView(R.id.txVideoType)
        TextView txVideoType;

        @InjectView(R.id.imgSend)
        ImageView imgSend;

        @InjectView(R.id.llayBackground)
        LinearLayout llayBackground;

        @InjectView(R.id.linLayLower)
        LinearLayout linLayLower;

        @InjectView(R.id.btnOtherVideos)
        Button btnOtherVideos;

        @InjectView(R.id.btnFavVideo)
        Button btnFavVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
