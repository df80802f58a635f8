/*
 * Binds ChooseMessageActivity's layout views to its fields and routes clicks to its handler
 * methods. inject has to run after the activity's content view is set, since each lookup requires
 * the view to exist in source. reset later drops the stored view references. The back and
 * notification views only get listeners; no field holds them.
 */
package com.BradeNex.mvp.select_message;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class ChooseMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.BradeNex.mvp.select_message.ChooseMessageActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field or
    // method that needed the view, for that failure report.
    view = finder.findRequiredView(source, R.id.coordinateLayout, "field 'coordinateLayout'");
    target.coordinateLayout = (CoordinatorLayout) view;
    view = finder.findRequiredView(source, R.id.txtViewSelectMessage, "field 'txtViewSelectMessage'");
    target.txtViewSelectMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.imgViewSetting, "field 'imgViewSetting' and method 'imgViewSettingClick'");
    target.imgViewSetting = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.imgViewSettingClick();
        }
      });
    target.btnFavVideo = (Button) finder.findRequiredView(source, R.id.btnFavVideo, "field 'btnFavVideo'");
    // The back and notification views are looked up only to attach listeners, which call the
    // activity's handler methods on click.
    view = finder.findRequiredView(source, R.id.imgViewBack, "method 'imgViewBackClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.imgViewBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.imgViewNotification, "method 'showNotifications'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.showNotifications();
        }
      });
  }

  /**
   * Clears only the five stored fields; listeners set during inject stay attached to their views.
   */
  public static void reset(com.BradeNex.mvp.select_message.ChooseMessageActivity target) {
    target.coordinateLayout = null;
    target.txtViewSelectMessage = null;
    target.recyclerView = null;
    target.imgViewSetting = null;
    target.btnFavVideo = null;
  }
}
