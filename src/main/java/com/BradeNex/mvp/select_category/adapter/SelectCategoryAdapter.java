/*
 * Turns a list of BrandItem into grid tiles, each showing a brand name and a Picasso-loaded image,
 * and a tap opens ChooseVideoTypeActivity for that brand. onCreateViewHolder inflates
 * item_select_category and injects its views. onBindViewHolder fills them for a position and
 * stores that position as the root frame's tag, so the click listener can find the matching brand
 * when tapped.
 */
package com.BradeNex.mvp.select_category.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.BradeNex.R;
import com.BradeNex.mvp.choose_video_type.ChooseVideoTypeActivity;
import com.BradeNex.mvp.select_category.model.BrandItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SelectCategoryAdapter extends RecyclerView.Adapter<SelectCategoryAdapter.ViewHolder> {

    Activity activity;

    ArrayList<BrandItem> brandItemArrayList;


    public SelectCategoryAdapter(Activity activity, ArrayList<BrandItem> brandItemArrayList) {
        this.activity = activity;
        this.brandItemArrayList = brandItemArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is rewritten on every bind, so a recycled holder reports the position it
        // currently shows rather than the one it first showed.
        holder.frmRootView.setTag(position);
        final BrandItem value = brandItemArrayList.get(position);
        holder.txtViewItemName.setText(value.getBrandName().toString());
        String image = value.getImgUrl();
        // The placeholder stays visible until the image at the URL loads.
        Picasso.with(activity).load(image).placeholder(R.mipmap.ic_no_image).into(holder.imgViewItemPicture);
        // Each bind sets a fresh listener, replacing the one left on a recycled view.
        holder.frmRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                Intent intent = new Intent(activity, ChooseVideoTypeActivity.class);
                // The "video" extra is always 1 from this screen, while name, imgUrl and brand_id
                // come from the brand at the tapped position.
                intent.putExtra("video", 1);
                intent.putExtra("name", brandItemArrayList.get(pos).getBrandName());
                intent.putExtra("imgUrl", brandItemArrayList.get(pos).getImgUrl());
                intent.putExtra("brand_id", brandItemArrayList.get(pos).getBrandId());
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list yields no tiles.
        return brandItemArrayList.size();
    }


    /**
     * The fields are package-private so that the injector in the same package can assign them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @InjectView(R.id.imgViewItemPicture)
        ImageView imgViewItemPicture;

        @InjectView(R.id.txtViewItemName)
        TextView txtViewItemName;

        @InjectView(R.id.frmRootView)
        FrameLayout frmRootView;
    }
}
