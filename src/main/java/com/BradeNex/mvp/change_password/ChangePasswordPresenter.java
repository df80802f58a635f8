package com.BradeNex.mvp.change_password;

/**
 * Interface to manage all background methods and functions
 * and notify back with different conditions and results
 * like navigation from one page to another or loader etc.
 */
public interface ChangePasswordPresenter {

    interface View {

        void changePasswordSuccess();

        void internetError();

        void message(String message);

        void clearText();
    }

    interface Presenter {
        void callChangePasswordAPI(String oldPassword, String newPassword, String confirmPassword);

    }
}
