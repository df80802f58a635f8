/*
 * Shows the login form with an animated logo, checks that username and password are filled in, and
 * passes them to the login presenter. The presenter answers through the LoginView callbacks.
 * Success stores the user id in the session if no user is logged in and opens the survey screen.
 * Failure shows the message in a snackbar, and a connection error offers a retry that reruns the
 * check and the call using the current field text.
 */
package com.BradeNex.mvp.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.helpers.FontHelper;
import com.BradeNex.common.interfaces.OnClickInterface;
import com.BradeNex.common.session.UserSession;
import com.BradeNex.common.utility.SnackNotify;
import com.BradeNex.common.utility.Utils;
import com.BradeNex.mvp.app_survey.activity.MobileSurveyActivity;
import com.BradeNex.mvp.login.presenter.LoginPresenterImpl;
import com.BradeNex.mvp.login.view.LoginView;

public class LoginActivity extends AppCompatActivity implements LoginView {

    @InjectView(R.id.editTextUserName)
    EditText editTextUserName;
    @InjectView(R.id.editTextPassword)
    EditText editTextPassword;
    @InjectView(R.id.coordinatorLayoutLoginActivity)
    CoordinatorLayout coordinatorLayoutLoginActivity;
    @InjectView(R.id.btnLogin)
    Button btnLogin;
    @InjectView(R.id.linearLayout)
    LinearLayout linearLayout;
    @InjectView(R.id.imageViewLogo)
    ImageView imageViewLogo;
    @InjectView(R.id.rlSplash)
    LinearLayout rlSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        // Both helpers use injected views, so they must run after ButterKnife.inject.
        setAnimationsForLogo();
        setFont();
    }

    /**
     * Attaches the scale animation to the logo and the fade to the form layout; each runs when its
     * view is drawn.
     */
    private void setAnimationsForLogo() {
        Animation animScale = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        final Animation animFade = AnimationUtils.loadAnimation(this, R.anim.fade);
        Animation animZoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);

        imageViewLogo.setAnimation(animScale);
        linearLayout.setAnimation(animFade);
    }

    private void setFont() {

        FontHelper.setFontFace(editTextUserName, FontHelper.FontType.FONT_PROXIMA_NOVA_REGULAR, this);
        FontHelper.setFontFace(editTextPassword, FontHelper.FontType.FONT_PROXIMA_NOVA_REGULAR, this);
        FontHelper.setFontFace(btnLogin, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, this);
    }

    /**
     * Shows the message on the field's error indicator and then moves focus to that field.
     */
    public static void showError(EditText editText, String msg, Activity activity) {
        editText.setError(msg);
        requestFocus(editText, activity);

    }

    // this is to set the cursor or the focus to the edittexts when there is an error
    public static void requestFocus(View view, Activity activity) {
        // The soft input mode changes only when the view actually accepts focus.
        if (view.requestFocus()) {
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }
    }

    /**
     * Checks the username first and then the password, flagging only the first empty one, so at
     * most one error shows per attempt.
     */
    private boolean checkData(String username, String userPassword) {
        boolean isValid = false;

        if (Utils.isEmptyOrNull(username)) {
            showError(editTextUserName, "username is empty", LoginActivity.this);
        } else if (Utils.isEmptyOrNull(userPassword)) {
            showError(editTextPassword, "password is empty", LoginActivity.this);
        } else {
            isValid = true;
        }

        return isValid;
    }

    @OnClick(R.id.btnLogin)
    void onClickLoginButton() {
        Utils.hideKeyboardIfOpen(this);
        callLogInApi();
    }

    /**
     * Retry reads the text fields again, so edits made after the error are used.
     */
    OnClickInterface onRetryLoginApi = new OnClickInterface() {
        @Override
        public void onClick() {
            callLogInApi();
        }
    };

    private void callLogInApi() {
        String username = editTextUserName.getText().toString();
        String password = editTextPassword.getText().toString();

        if (checkData(username, password)) {
            // A new presenter is created for each attempt that passes checkData.
            LoginPresenterImpl loginPresenterImpl = new LoginPresenterImpl(this, LoginActivity.this);
            loginPresenterImpl.loginDetail(username, password);
        }
    }

    /**
     * Both branches finish this screen and open the survey. A session is created from the returned
     * userId only when none exists, so an existing session keeps its stored id.
     */
    @Override
    public void getLoginSuccess(String userId) {
        UserSession userSession = new UserSession(this);
        Intent intent = new Intent(this, MobileSurveyActivity.class);
        if (userSession.isUserLoggedIn()) {
            LoginActivity.this.finish();
            startActivity(intent);
        } else {
            userSession.createUserSession(userId);
            LoginActivity.this.finish();
            startActivity(intent);
        }
    }

    @Override
    public void getLoginUnsuccess(String message) {
        // Only the presenter's message is shown; the user stays on the form to try again.
        SnackNotify.showMessage(message, coordinatorLayoutLoginActivity);
    }

    @Override
    public void internetError() {
        SnackNotify.checkConnection(onRetryLoginApi, coordinatorLayoutLoginActivity);
    }
}
