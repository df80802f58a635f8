/*
 * Binds the login screen's views to LoginActivity fields by id and attaches the login button's
 * click handler; reset clears all seven field references.
 */
package com.BradeNex.mvp.login.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class LoginActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, so each
   * of these ids must exist in the layout. onClickLoginButton is package-private, so this class
   * must share LoginActivity's package to call it.
   */
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editTextUserName, "field 'editTextUserName'");
    target.editTextUserName = (EditText) view;
    view = finder.findRequiredView(source, R.id.editTextPassword, "field 'editTextPassword'");
    target.editTextPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.coordinatorLayoutLoginActivity, "field 'coordinatorLayoutLoginActivity'");
    target.coordinatorLayoutLoginActivity = (CoordinatorLayout) view;
    // btnLogin is both stored in its field and given a listener, matching the description's field
    // and method.
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClickLoginButton'");
    target.btnLogin = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickLoginButton();
        }
      });
    target.linearLayout = (LinearLayout) finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.imageViewLogo, "field 'imageViewLogo'");
    target.imageViewLogo = (ImageView) view;
    // The view with id rlSplash must be a LinearLayout, or this cast fails.
    view = finder.findRequiredView(source, R.id.rlSplash, "field 'rlSplash'");
    target.rlSplash = (LinearLayout) view;
  }

  public static void reset(LoginActivity target) {
    target.editTextUserName = null;
    target.editTextPassword = null;
    target.coordinatorLayoutLoginActivity = null;
    target.btnLogin = null;
    target.linearLayout = null;
    target.imageViewLogo = null;
    target.rlSplash = null;
  }
}
