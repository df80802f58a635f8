/*
 * Binds the four views of a source row to the fields of SelectSourceAdapter.ViewHolder by resource
 * id, and clears them again. inject looks up each view through the Butter Knife finder, which
 * fails when a required id is missing from the layout, and casts it to the field's type. reset
 * sets all four fields to null.
 */
package com.BradeNex.mvp.select_message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SelectSourceAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final SelectSourceAdapter.ViewHolder target, Object source) {    View view;
        view = finder.findRequiredView(source, R.id.rlyRootView, "field 'rlyRootView'");
    // The cast is not checked during the lookup, so a layout that uses another widget class for
    // this id throws ClassCastException here.
    target.rlyRootView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.txtSourceName, "field 'txtSourceName'");
    target.txtSourceName = (TextView) view;
    view = finder.findRequiredView(source, R.id.imgSourceImage, "field 'imgSourceImage'");
    target.imgSourceImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imgStar, "field 'imgStar'");
    target.imgStar = (ImageView) view;
  }

  public static void reset(SelectSourceAdapter.ViewHolder target) {    target.rlyRootView = null;
    target.txtSourceName = null;
    target.imgSourceImage = null;
    target.imgStar = null;
  }
}
