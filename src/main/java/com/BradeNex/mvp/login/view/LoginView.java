/*
 * Callbacks through which login results reach the screen: a user id, a failure message, or no
 * connection.
 */
package com.BradeNex.mvp.login.view;

public interface LoginView {
    void getLoginSuccess(String userId);
    void getLoginUnsuccess(String msg);
    void internetError();
}
