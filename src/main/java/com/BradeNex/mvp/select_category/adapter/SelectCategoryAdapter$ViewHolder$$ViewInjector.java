/*
 * Finds the picture, name and root-frame views inside one inflated grid item and assigns them to a
 * SelectCategoryAdapter.ViewHolder; reset sets all three back to null. The ViewHolder constructor
 * reaches inject through ButterKnife.inject, passing the item view as source, and a missing id or
 * mismatched widget type fails at that point.
 */
package com.BradeNex.mvp.select_category.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class SelectCategoryAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.BradeNex.mvp.select_category.adapter.SelectCategoryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgViewItemPicture, "field 'imgViewItemPicture'");
    target.imgViewItemPicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.txtViewItemName, "field 'txtViewItemName'");
    target.txtViewItemName = (TextView) view;
    view = finder.findRequiredView(source, R.id.frmRootView, "field 'frmRootView'");
    target.frmRootView = (FrameLayout) view;
  }

  public static void reset(com.BradeNex.mvp.select_category.adapter.SelectCategoryAdapter.ViewHolder target) {
    target.imgViewItemPicture = null;
    target.txtViewItemName = null;
    target.frmRootView = null;
  }
}
