/*
 * Contract for starting a login from a user name and plain password.
 */
package com.BradeNex.mvp.login.presenter;

public interface LoginPresenter{
    void loginDetail(String userName, String userPassword);
}
