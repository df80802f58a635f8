/*
 * Binds ChooseVideoTypeActivity's annotated fields to views in the inflated layout and attaches
 * click listeners that forward to its handler methods. inject runs through ButterKnife.inject, and
 * reset clears the references.
 */
package com.BradeNex.mvp.choose_video_type;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class ChooseVideoTypeActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ChooseVideoTypeActivity target, Object source) {
        // Each description string names the field or method being bound, so the error raised for a
        // missing required view says what was expected.
        View view = finder.findRequiredView(source, R.id.coordinateLayout, "field 'coordinateLayout'");
        target.coordinateLayout = (CoordinatorLayout)view;
        view = finder.findRequiredView(source, R.id.txtViewChooseVideoType, "field 'txtViewChooseVideoType'");
        target.txtViewChooseVideoType = (TextView)view;
        view = finder.findRequiredView(source, R.id.imgViewSetting, "field 'imgViewSetting' and method 'imgViewSettingClick'");
        target.imgViewSetting = (ImageView)view;
        // imgViewSetting is both a field and the click source for imgViewSettingClick, so one
        // lookup serves both.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(android.view.View p0) {
                target.imgViewSettingClick();
            }
        });
        target.recyclerView = (RecyclerView)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        // The back and notification icons are bound only for clicks, and no field holds them.
        view = finder.findRequiredView(source, R.id.imgViewBack, "method 'imgViewBackClick'");
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(android.view.View p0) {
                target.imgViewBackClick();
            }
        });
        view = finder.findRequiredView(source, R.id.imgViewNotification, "method 'showNotifications'");
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(android.view.View p0) {
                target.showNotifications();
            }
        });
    }

    /**
     * Only the fields are set to null, and the listeners set in inject stay attached to their
     * views.
     */
    public static void reset(ChooseVideoTypeActivity target) {
        target.coordinateLayout = null;
        target.txtViewChooseVideoType = null;
        target.imgViewSetting = null;
        target.recyclerView = null;
    }
}
