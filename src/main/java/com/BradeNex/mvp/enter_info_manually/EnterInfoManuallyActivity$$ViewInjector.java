/*
 * Binds the manual-entry screen's views to fields of EnterInfoManuallyActivity and attaches its
 * three click handlers. inject looks up each id in source through the ButterKnife finder, casts
 * the view to the field's type and stores it. reset clears the same seven field references so the
 * activity no longer holds the views.
 */
package com.BradeNex.mvp.enter_info_manually;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class EnterInfoManuallyActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is absent from source, so a
   * layout missing any of these ids stops injection at that lookup. target is final because the
   * anonymous listeners below call back into it when clicked.
   */
  public static void inject(ButterKnife.Finder finder, final EnterInfoManuallyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coordinateLayout, "field 'coordinateLayout'");
    target.coordinateLayout = (CoordinatorLayout) view;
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
    // This lookup is cast and stored in one step, without passing through the shared view
    // variable.
    target.llayEmail = (LinearLayout) finder.findRequiredView(source, R.id.llayEmail, "field 'llayEmail'");
    view = finder.findRequiredView(source, R.id.llayMobileNumber, "field 'llayMobileNumber'");
    target.llayMobileNumber = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edtEmail, "field 'edtEmail'");
    target.edtEmail = (AppCompatEditText) view;
    view = finder.findRequiredView(source, R.id.edtMobileNumber, "field 'edtMobileNumber'");
    target.edtMobileNumber = (AppCompatEditText) view;
    view = finder.findRequiredView(source, R.id.edtFullName, "field 'edtFullName'");
    target.edtFullName = (AppCompatEditText) view;
    // btnSend and imgViewBack get only click listeners and no field, so reset has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.btnSend, "method 'btnSendClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.btnSendClick();
        }
      });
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
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(EnterInfoManuallyActivity target) {
    target.coordinateLayout = null;
    target.imgViewSetting = null;
    target.llayEmail = null;
    target.llayMobileNumber = null;
    target.edtEmail = null;
    target.edtMobileNumber = null;
    target.edtFullName = null;
  }
}
