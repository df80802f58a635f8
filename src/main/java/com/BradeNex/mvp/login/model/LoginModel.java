/*
 * Empty model class in the login package; it holds no state or behavior.
 */
package com.BradeNex.mvp.login.model;

public class LoginModel {

}
