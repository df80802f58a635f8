/*
 * Runs a login request off the main thread and reports the outcome to a LoginView. loginDetail
 * starts a callLoginApi task. The task shows a progress indicator and hashes the password with
 * Utils.convertStringToHASH256. It then sends the name and hash through
 * SoapParser.getLoginResponse and reads responseCode and responseString from the getUsersIdResult
 * object. The parsed result stays in the task's fields so that onPostExecute, on the main thread,
 * can stop the progress indicator and act on the code: 1 passes the usersId value to
 * getLoginSuccess, and any other code passes the server text to getLoginUnsuccess.
 */
package com.BradeNex.mvp.login.presenter;

import android.app.Activity;
import android.os.AsyncTask;

import com.BradeNex.R;
import com.BradeNex.common.helpers.Progress;
import com.BradeNex.common.soap_parsing.SoapParser;
import com.BradeNex.common.utility.Utils;
import com.BradeNex.mvp.login.view.LoginView;

import java.security.NoSuchAlgorithmException;

import org.ksoap2.serialization.SoapObject;

public class LoginPresenterImpl implements LoginPresenter {

    LoginView loginView;
    Activity activity;

    public LoginPresenterImpl(Activity activity, LoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
    }

    @Override
    public void loginDetail(String userName, String userPassword) {
        // Each call creates a fresh task, because an AsyncTask instance runs only once. The name
        // goes in params[0] and the password in params[1], the order doInBackground reads them.
        new callLoginApi().execute(userName, userPassword);
    }

    public class callLoginApi extends AsyncTask<String, String, String> {
        String statusCode;
        String userName;
        String userPassword;
        String passInHashForm;
        SoapObject soapResponse;
        String response;
        SoapObject result;
        String userId;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Progress.start(activity);
        }

        @Override
        protected String doInBackground(String... params) {

            userName = params[0];
            userPassword = params[1];

            try {
                // The request is built from this hash, not from the plain password.
                passInHashForm = Utils.convertStringToHASH256(userPassword);
                soapResponse = SoapParser.getLoginResponse("https://api.videoshare.example/ApiService/Api/getUsersId", "getUsersId", userName, passInHashForm);
                result = (SoapObject) soapResponse.getProperty("getUsersIdResult");
                response = String.valueOf(result.getProperty("responseString"));
                statusCode = String.valueOf(result.getProperty("responseCode"));

            } catch (NoSuchAlgorithmException ex) {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If any step above throws, statusCode stays null and String.valueOf turns it into the
            // text "null". onPostExecute, on the main thread, cannot parse that text and reports a
            // server error.
            return String.valueOf(statusCode);
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute("");
            Progress.stop();
            try {
                // Example: a responseCode of 1 gives "1" and the success branch. 0 or any other
                // number shows response, the server's own message.
                if (Integer.parseInt(status) == 1) {
                    userId = String.valueOf(result.getProperty("usersId"));
                    loginView.getLoginSuccess(userId);
                } else {
                    loginView.getLoginUnsuccess(response);
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                // Reached for a non-numeric status, including the "null" returned after a failed
                // request.
                loginView.getLoginUnsuccess(activity.getString(R.string.server_error));
            }

        }
    }
}
