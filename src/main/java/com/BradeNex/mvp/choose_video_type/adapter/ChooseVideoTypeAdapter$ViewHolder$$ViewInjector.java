/*
 * Looks up each annotated view of a ChooseVideoTypeAdapter.ViewHolder in the row layout and stores
 * it in the matching field. reset sets those fields back to null.
 */
package com.BradeNex.mvp.choose_video_type.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class ChooseVideoTypeAdapter$ViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ChooseVideoTypeAdapter.ViewHolder target, Object source) {
        // source is the row's item view passed to ButterKnife.inject, so every id must exist in
        // the video_type_item layout or the lookup fails with the quoted field name.
        View view = finder.findRequiredView(source, R.id.imgViewProduct, "field 'imgViewProduct'");
        target.imgViewProduct = (ImageView)view;
        view = finder.findRequiredView(source, R.id.txVideoType, "field 'txVideoType'");
        target.txVideoType = (TextView)view;
        view = finder.findRequiredView(source, R.id.imgSend, "field 'imgSend'");
        target.imgSend = (ImageView)view;
        view = finder.findRequiredView(source, R.id.llayBackground, "field 'llayBackground'");
        target.llayBackground = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.linLayLower, "field 'linLayLower'");
        target.linLayLower = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.btnOtherVideos, "field 'btnOtherVideos'");
        target.btnOtherVideos = (Button)view;
        view = finder.findRequiredView(source, R.id.btnFavVideo, "field 'btnFavVideo'");
        target.btnFavVideo = (Button)view;
        // Lookup order does not matter here, because each field is assigned on its own.
        view = finder.findRequiredView(source, R.id.linLayOuter, "field 'linLayOuter'");
        target.linLayOuter = (LinearLayout)view;
    }

    /**
     * No listeners are bound here, so clearing the eight fields undoes everything inject set.
     */
    public static void reset(ChooseVideoTypeAdapter.ViewHolder target) {
        target.imgViewProduct = null;
        target.txVideoType = null;
        target.imgSend = null;
        target.llayBackground = null;
        target.linLayLower = null;
        target.btnOtherVideos = null;
        target.btnFavVideo = null;
        target.linLayOuter = null;
    }
}
