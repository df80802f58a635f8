/*
 * Fills NotificationAdapter.Holder's four view fields from a row view. inject finds each required
 * id in source and casts it to the field's type, and reset sets all four back to null. No click
 * handlers are set here; the adapter attaches the delete listener itself in onBindViewHolder.
 */
package com.BradeNex.mvp.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;
import com.daimajia.swipe.SwipeLayout;

public class NotificationAdapter$Holder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NotificationAdapter.Holder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtItem, "field 'txtItem'");
    target.txtItem = (TextView) view;
    view = finder.findRequiredView(source, R.id.txtViewDateTime, "field 'txtViewDateTime'");
    target.txtViewDateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipeLayout'");
    target.swipeLayout = (SwipeLayout) view;
    view = finder.findRequiredView(source, R.id.llayDelete, "field 'llayDelete'");
    target.llayDelete = (LinearLayout) view;
  }

  public static void reset(NotificationAdapter.Holder target) {
    target.txtItem = null;
    target.txtViewDateTime = null;
    target.swipeLayout = null;
    target.llayDelete = null;
  }
}
