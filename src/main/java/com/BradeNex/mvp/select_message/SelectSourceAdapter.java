/*
 * Shows a list of sources in a RecyclerView, each row with a name, an image loaded by Picasso and
 * a heart icon whose state comes from DBHelper.isVideoFav. Tapping the image asks the hosting
 * ChooseMessageActivity to open its share dialog for that source id. Tapping the heart inserts or
 * deletes the source's favourite-video record, then redraws the list. When the launching intent's
 * "video" extra is 2, deleting goes through a confirmation dialog, which also removes the row from
 * the list it shares with the caller and finishes the activity once the list is empty.
 */
package com.BradeNex.mvp.select_message;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.BradeNex.R;
import com.BradeNex.common.database.DBHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SelectSourceAdapter extends RecyclerView.Adapter<SelectSourceAdapter.ViewHolder> {
    Activity activity;
    ArrayList<SourceNameItem> sourceNameArrayList;
    DBHelper dbHelper;

    /**
     * The activity must be a ChooseMessageActivity, because the image click casts it to that type.
     * One DBHelper is created here and reused for every bind and click.
     */
    public SelectSourceAdapter(Activity activity, ArrayList<SourceNameItem> sourceNameArrayList) {
        this.activity = activity;
        this.sourceNameArrayList = sourceNameArrayList;
        dbHelper = new DBHelper(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_source, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final SourceNameItem item = sourceNameArrayList.get(position);
        // The row index is stored on the star view so that its click listener can read it back
        // from the tag.
        holder.imgStar.setTag(position);
        try {
            // TextUtils.isEmpty covers both null and "", so Picasso runs only for a real URL, and
            // the placeholder shows only while that URL loads.
            if (!TextUtils.isEmpty(item.getSourceImgURL()))
                Picasso.with(activity).load(item.getSourceImgURL()).placeholder(R.mipmap.ic_no_image)
                        .into(holder.imgSourceImage);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            holder.txtSourceName.setText(item.getSourceName());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The heart is re-read from the database on every bind, which is why each change below
        // only needs notifyDataSetChanged to refresh the icons.
        if (dbHelper.isVideoFav(item.getSourceId())) {
            holder.imgStar.setImageResource(R.mipmap.ic_heart_large_active);
        } else
            holder.imgStar.setImageResource(R.mipmap.ic_heart_large_inactive);

        holder.imgSourceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ChooseMessageActivity) activity).openShareDialog(item.getSourceId());

            }
        });

        holder.imgStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This index, taken from the tag, is used only on the confirmation path.
                int pos = (int) v.getTag();
                // The database is checked again at click time, rather than relying on the icon
                // drawn at bind time.
                if (dbHelper.isVideoFav(item.getSourceId())) {
                    // getIntExtra falls back to 1, so an intent without the "video" extra deletes
                    // at once with no confirmation.
                    if (activity.getIntent().getIntExtra("video", 1) == 2) {
                        // the favourites list deletes only once the user confirms
                        showAlertDialogToRemoveFromFavouriteList(activity, pos);
                    } else {
                        dbHelper.deleteFromFavVideoList(sourceNameArrayList.get(position).getSourceId());
                        notifyDataSetChanged();
                    }


                } else {
                    // product_id and brand_id come from the launching intent. getStringExtra
                    // yields null for either one when it is absent.
                    dbHelper.insertFavVideo(item.getSourceId(), item.getSourceName(), item.getSourceImgURL(), activity.getIntent().getStringExtra("product_id"), activity.getIntent().getStringExtra("brand_id"));
                    notifyDataSetChanged();
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return sourceNameArrayList.size();
    }


    /**
     * ButterKnife.inject in the constructor fills all four fields, so they are set once the holder
     * exists.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.rlyRootView)
        RelativeLayout rlyRootView;

        @InjectView(R.id.txtSourceName)
        TextView txtSourceName;

        @InjectView(R.id.imgSourceImage)
        ImageView imgSourceImage;

        @InjectView(R.id.imgStar)
        ImageView imgStar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Builds a cancelable OK/Cancel dialog. OK deletes the record for the row at position, removes
     * that row from the shared list and notifies the adapter, and Cancel only dismisses the
     * dialog.
     */
    public void showAlertDialogToRemoveFromFavouriteList(Context context, final int position) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Do you want to remove from Favorite Videos?");
            builder.setCancelable(true);

            builder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            dbHelper.deleteFromFavVideoList(sourceNameArrayList.get(position).getSourceId());
                            sourceNameArrayList.remove(position);
                            notifyItemRemoved(position);
                            if (sourceNameArrayList.size() == 0) {
                                // finish does not return from this method, so the notify and
                                // dismiss calls below still run.
                                activity.finish();
                            }
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });

            builder.setNegativeButton(
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
    }
}
