/*
 * Shows the change-password form and hands its three entries to ChangePasswordPresenterImpl, which
 * answers through the View callbacks implemented here by opening alert dialogs. On a button click
 * the trimmed texts are read, the fields are emptied and the presenter is called. Success shows
 * its confirmation through showAlertDialogForFinish.
 */
package com.BradeNex.mvp.change_password;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.helpers.AlertDialogHelper;

public class ChangePasswordActivity extends AppCompatActivity implements ChangePasswordPresenter.View {
    // Code written with MVP Pattern

    @InjectView(R.id.editTextOldPassword)
    EditText editTextOldPassword;
    @InjectView(R.id.editTextNewPassword)
    EditText editTextNewPassword;
    @InjectView(R.id.editTextConfirmPassword)
    EditText editTextConfirmPassword;
    ChangePasswordPresenter.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, since the views are looked up in the layout just inflated.
        ButterKnife.inject(this);
        // The activity is passed both as the view that receives callbacks and as the context.
        presenter = new ChangePasswordPresenterImpl(this, this);
    }

    @OnClick(R.id.btnChangePassword)
    public void btnChangePasswordClick() {

        // Each value stays "" unless its field holds non-blank text, so whitespace-only input
        // reaches the presenter as empty.
        String oldPassword = "", newPassword = "", confirmPassword = "";
        if (editTextOldPassword.getText().toString().trim().length() > 0) {
            oldPassword = editTextOldPassword.getText().toString().trim();
        }
        if (editTextNewPassword.getText().toString().trim().length() > 0) {
            newPassword = editTextNewPassword.getText().toString().trim();
        }
        if (editTextConfirmPassword.getText().toString().trim().length() > 0) {
            confirmPassword = editTextConfirmPassword.getText().toString().trim();
        }

        // The fields are cleared before the presenter runs, so they end up empty whatever the
        // outcome, including a network or empty-field error.
        clearText();
        presenter.callChangePasswordAPI(oldPassword, newPassword, confirmPassword);
    }

    @Override
    public void clearText() {
        editTextOldPassword.getText().clear();
        editTextNewPassword.getText().clear();
        editTextConfirmPassword.getText().clear();
    }

    @Override
    public void changePasswordSuccess() {
        AlertDialogHelper.showAlertDialogForFinish(this, getString(R.string.password_changed_successfully));
    }

    @Override
    public void internetError() {
        AlertDialogHelper.showAlertDialogMessage(this, getString(R.string.internet_error));
    }

    @Override
    public void message(String message) {
        AlertDialogHelper.showAlertDialogMessage(this, message);
    }
}
