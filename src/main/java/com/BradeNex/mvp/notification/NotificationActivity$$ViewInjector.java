/*
 * Connects NotificationActivity's annotated fields and click handlers to views in its layout.
 * inject looks up each view id through the given Finder, casts it to the field's type and stores
 * it on the target. It then attaches click listeners that call imgViewSettingClick and
 * imgViewBackClick. reset clears the same fields to null. inject has to run after the layout is
 * set, since every lookup is required.
 */
package com.BradeNex.mvp.notification;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class NotificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NotificationActivity target, Object source) {
    View view;
    // The description string is used in findRequiredView's error when the id is absent from
    // source. The cast assumes the layout's view has the declared type.
    view = finder.findRequiredView(source, R.id.coordinateLayout, "field 'coordinateLayout'");
    target.coordinateLayout = (CoordinatorLayout) view;
    view = finder.findRequiredView(source, R.id.txtTitleNotifications, "field 'txtTitleNotifications'");
    target.txtTitleNotifications = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtNoNotification, "field 'txtNoNotification'");
    target.txtNoNotification = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtViewBadge, "field 'txtViewBadge'");
    target.txtViewBadge = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerViewNotification, "field 'recyclerViewNotification'");
    target.recyclerViewNotification = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.imgViewNotification, "field 'imgViewNotification'");
    target.imgViewNotification = (ImageView) view;
    // This view serves as both a field and a click target, so its listener is attached right after
    // the field is set.
    view = finder.findRequiredView(source, R.id.imgViewSetting, "field 'imgViewSetting' and method 'imgViewSettingClick'");
    target.imgViewSetting = (ImageView) view;
    view.setOnClickListener(
      // No need to cast for subclasses as "view" already is
      new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.imgViewSettingClick();
      }
    });
    // The back icon has no field and is looked up only to attach its listener, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgViewBack, "method 'imgViewBackClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
      @Override public void onClick(View view) {
        target.imgViewBackClick();
      }
    });
  }

  /**
   * Clears every field inject set so the views can be released. The click listeners stay attached
   * to the views.
   */
  public static void reset(NotificationActivity target) {
    target.coordinateLayout = null;
    target.txtTitleNotifications = null;
    target.txtNoNotification = null;
    target.txtViewBadge = null;
    target.recyclerViewNotification = null;
    target.imgViewNotification = null;
    target.imgViewSetting = null;
  }
}
