/*
 * Binds the change-password layout to ChangePasswordActivity. inject looks up each view by id in
 * source, stores the three text fields in the activity and routes the button's clicks to
 * btnChangePasswordClick. reset clears only the field references.
 */
package com.BradeNex.mvp.change_password;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class ChangePasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.BradeNex.mvp.change_password.ChangePasswordActivity target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is absent from source, and the quoted text
    // names what was being bound.
    view = finder.findRequiredView(source, R.id.editTextOldPassword, "field 'editTextOldPassword'");
    target.editTextOldPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.editTextNewPassword, "field 'editTextNewPassword'");
    target.editTextNewPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.editTextConfirmPassword, "field 'editTextConfirmPassword'");
    target.editTextConfirmPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.btnChangePassword, "method 'btnChangePasswordClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.btnChangePasswordClick();
        }
      });
  }

  /**
   * The click listener set in inject stays attached to the button after reset.
   */
  public static void reset(com.BradeNex.mvp.change_password.ChangePasswordActivity target) {
    target.editTextOldPassword = null;
    target.editTextNewPassword = null;
    target.editTextConfirmPassword = null;
  }
}
