/*
 * Binds the views of the select-category screen to SelectCategoryActivity's fields and wires three
 * of them to its click handlers, while reset clears those field references again. inject looks up
 * each id inside source through the finder, casts the result to the field's type and assigns it.
 * ButterKnife.inject(this) in the activity's onCreate reaches this code after setContentView, so
 * every id can already be found.
 */
package com.BradeNex.mvp.select_category.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class SelectCategoryActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent, and the quoted description names the field or
   * method that needed it. A cast also fails if the layout holds a different widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.BradeNex.mvp.select_category.activity.SelectCategoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtViewSelectCategory, "field 'txtViewSelectCategory'");
    target.txtViewSelectCategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerViewSelectCategory, "field 'recyclerViewSelectCategory'");
    target.recyclerViewSelectCategory = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.coordinatorLayoutSelectCategory, "field 'coordinatorLayoutSelectCategory'");
    target.coordinatorLayoutSelectCategory = (CoordinatorLayout) view;
    // One lookup serves both the field and the click binding, so the same ImageView is stored and
    // given the listener.
    view = finder.findRequiredView(source, R.id.imgViewSetting, "field 'imgViewSetting' and method 'imgViewSettingClick'");
    target.imgViewSetting = (ImageView) view;
    // The listener captures target, which is why the parameter is final, and forwards every click
    // to the handler without using the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.imgViewSettingClick();
        }
      });
    view = finder.findRequiredView(source, R.id.imgViewBack, "field 'imgViewBack' and method 'imgViewBackClick'");
    target.imgViewBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.imgViewBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.txtViewBadge, "field 'txtViewBadge'");
    target.txtViewBadge = (TextView) view;
    // The activity has no field for imgViewNotification. Only its click is bound, so reset has
    // nothing to clear for it.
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
   * Only field references are nulled here, and listeners already set on the views stay attached to
   * them.
   */
  public static void reset(com.BradeNex.mvp.select_category.activity.SelectCategoryActivity target) {
    target.txtViewSelectCategory = null;
    target.recyclerViewSelectCategory = null;
    target.coordinatorLayoutSelectCategory = null;
    target.imgViewSetting = null;
    target.imgViewBack = null;
    target.txtViewBadge = null;
  }
}
