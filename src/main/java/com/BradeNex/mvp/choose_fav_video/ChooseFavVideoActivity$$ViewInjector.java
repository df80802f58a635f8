/*
 * Binds ChooseFavVideoActivity's layout. inject finds each view by id in source, stores six of
 * them in the activity's fields and attaches click listeners that call the activity's handlers,
 * while reset nulls those six fields. Three views, the back icon, the notification icon and the
 * other-videos button, are looked up only to attach clicks and are not stored.
 */
package com.BradeNex.mvp.choose_fav_video;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class ChooseFavVideoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.BradeNex.mvp.choose_fav_video.ChooseFavVideoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtViewChooseVideoType, "field 'txtViewChooseVideoType'");
    target.txtViewChooseVideoType = (TextView) view;
    // This image is both stored and made clickable; a tap calls showBestVideo, which acts only
    // once the source list has entries.
    view = finder.findRequiredView(source, R.id.imgBestVideo, "field 'imgBestVideo' and method 'showBestVideo'");
    target.imgBestVideo = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.showBestVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.txVideoType, "field 'txVideoType'");
    target.txVideoType = (TextView) view;
    view = finder.findRequiredView(source, R.id.coordinateLayout, "field 'coordinateLayout'");
    target.coordinateLayout = (CoordinatorLayout) view;
    // The stored reference is the anchor that imgViewSettingClick uses for its pop-up menu.
    view = finder.findRequiredView(source, R.id.imgViewSetting, "field 'imgViewSetting' and method 'imgViewSettingClick'");
    target.imgViewSetting = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.imgViewSettingClick();
        }
      });
    // The activity's onResume sets this button's visibility, so its listener can fire only while
    // saved favourites exist.
    view = finder.findRequiredView(source, R.id.btnFavVideo, "field 'btnFavVideo' and method 'OtherFavVideo'");
    target.btnFavVideo = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OtherFavVideo();
        }
      });
    // Lookups of absent ids fail with the quoted description; these last three bindings fail the
    // same way even though nothing is stored.
    view = finder.findRequiredView(source, R.id.imgViewBack, "method 'imgViewBackClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.imgViewBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.imgViewNotification, "method 'showNotifications'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.showNotifications();
        }
      });
    view = finder.findRequiredView(source, R.id.btnOtherVideos, "method 'OtherVideos'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OtherVideos();
        }
      });
  }

  /**
   * Listeners set in inject remain on their views after reset.
   */
  public static void reset(com.BradeNex.mvp.choose_fav_video.ChooseFavVideoActivity target) {
    target.txtViewChooseVideoType = null;
    target.imgBestVideo = null;
    target.txVideoType = null;
    target.coordinateLayout = null;
    target.imgViewSetting = null;
    target.btnFavVideo = null;
  }
}
