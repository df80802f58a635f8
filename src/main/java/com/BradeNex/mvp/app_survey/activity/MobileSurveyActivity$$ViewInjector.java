/*
 * Binds the survey screen's views onto its activity. inject looks up each view by id and stores
 * the layout, image and badge views in the target's fields. It also attaches click listeners that
 * call the settings, back, submit and notification handlers. reset nulls the six stored fields,
 * while the submit button and notification icon are kept only by their listeners.
 */
package com.BradeNex.mvp.app_survey.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class MobileSurveyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MobileSurveyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coordinateLayout, "field 'coordinateLayout'");
    target.coordinateLayout = (CoordinatorLayout) view;
    view = finder.findRequiredView(source, R.id.llaySurvey, "field 'llaySurvey'");
    target.llaySurvey = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imgViewPictureBackground, "field 'imgViewPictureBackground'");
    target.imgViewPictureBackground = (ImageView) view;
    // One lookup serves two purposes here: the settings icon is stored in its field and also given
    // a click listener.
    view = finder.findRequiredView(source, R.id.imgViewSetting, "field 'imgViewSetting' and method 'imgViewSettingClick'");
    target.imgViewSetting = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.imgViewSettingClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.imgViewBack, "field 'imgViewBack' and method 'imgViewBackClick'");
    target.imgViewBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.imgViewBackClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.txtViewBadge, "field 'txtViewBadge'");
    target.txtViewBadge = (TextView) view;
    // The submit button is never stored in a field; its listener calls btnSurveySubmitclick, which
    // reads the radio groups the activity builds at runtime.
    view = finder.findRequiredView(source, R.id.btnSurveySubmit, "method 'btnSurveySubmitclick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.btnSurveySubmitclick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.imgViewNotification, "method 'showNotifications'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.showNotifications();
        }
      }
    );
  }

  public static void reset(MobileSurveyActivity target) {
    target.coordinateLayout = null;
    target.llaySurvey = null;
    target.imgViewPictureBackground = null;
    target.imgViewSetting = null;
    target.imgViewBack = null;
    target.txtViewBadge = null;
  }
}
