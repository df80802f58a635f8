/*
 * Checks the three password entries for ChangePasswordActivity and reports one outcome to the
 * view: no network first, then any empty value, and otherwise success.
 */
package com.BradeNex.mvp.change_password;

import android.content.Context;
import android.text.TextUtils;

import com.BradeNex.R;
import com.BradeNex.common.utility.Utils;

public class ChangePasswordPresenterImpl implements ChangePasswordPresenter.Presenter {

    Context context;
    ChangePasswordPresenter.View mView;

    public ChangePasswordPresenterImpl(ChangePasswordPresenter.View mView,  Context context) {
        this.mView = mView;
        this.context = context;
    }

    @Override
    public void callChangePasswordAPI(String old_password, String new_password, String confirm_password) {
        // Connectivity is checked before the values, so with no network the empty-field message is
        // never shown.
        if (!Utils.isNetworkAvailable(context)) {
            mView.internetError();
        } else if (TextUtils.isEmpty(old_password)
                || TextUtils.isEmpty(new_password)
                || TextUtils.isEmpty(confirm_password)) {
            mView.message(context.getString(R.string.empty_fields_error));
        } else {
            mView.changePasswordSuccess();
        }
    }
}
