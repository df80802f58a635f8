/*
 * Sends a user's two survey questions and answers to a SOAP service and acts on the reply.
 * addSurvey checks connectivity and then starts AddSurveyApi. AddSurveyApi shows a progress
 * indicator and makes the call off the UI thread with the stored user id. On success it records
 * the survey as done and moves to the category screen; otherwise it shows an error toast. The
 * constructor's context serves for the session, toasts and navigation, and it must be an Activity.
 */
package com.BradeNex.mvp.app_survey.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.BradeNex.R;
import com.BradeNex.common.helpers.Progress;
import com.BradeNex.common.session.UserSession;
import com.BradeNex.common.soap_parsing.SoapParser;
import com.BradeNex.common.utility.Utils;
import com.BradeNex.mvp.select_category.activity.SelectCategoryActivity;

import org.ksoap2.serialization.SoapObject;

public class MobileSurveyPresenterImpl implements MobileSurveyPresenter {

    Context context;

    public MobileSurveyPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void addSurvey(String question1,String answer1,String question2,String answer2) {
        // Without a network nothing is sent and nothing is shown to the user.
        if (Utils.isNetworkAvailable(context)){
            new AddSurveyApi().execute(question1,answer1,question2,answer2);
        }
    }

    public class AddSurveyApi extends AsyncTask<String, String, String> {
        SoapObject soapResponse;
        String statusCode, response;
        UserSession userSession;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Progress.start(context);
            userSession = new UserSession(context);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The four params arrive in the order question1, answer1, question2, answer2 from
                // addSurvey, joined by the user id from the session created in onPreExecute.
                soapResponse = SoapParser.AddSurveyName("https://www.videoshare.example/ApiService/Api/recordSurveyQandA", "recordSurveyQandA",
                        userSession.getUserId(),params[0],params[1],params[2],params[3]);

                SoapObject obj = (SoapObject) soapResponse.getProperty("recordSurveyQandAResult");
                response = String.valueOf(obj.getProperty("responseString"));
                statusCode = String.valueOf(obj.getProperty("responseCode"));

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // If a NullPointerException cuts the call short, statusCode stays null and this
            // returns the text "null", which onPostExecute fails to parse and reports as an error.
            return String.valueOf(statusCode);
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute("");
            Progress.stop();
            try {
                // Only code 1 counts as success; finishAffinity then closes this activity and
                // those beneath it in the task, so Back does not return to the survey.
                int status_value = Integer.parseInt(status);
                switch (status_value) {
                    case 1:
                        UserSession userSession = new UserSession(context);
                        userSession.saveSurveyCompleteStatus(true);
                        Intent intent = new Intent(MobileSurveyPresenterImpl.this.context,SelectCategoryActivity.class);
                        ((Activity)context).startActivity(intent);
                        ((Activity)context).finishAffinity();
                        break;
                    default:
                        Toast.makeText(context,context.getString(R.string.survey_error),Toast.LENGTH_SHORT).show();
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(context,context.getString(R.string.survey_error),Toast.LENGTH_SHORT).show();
            }
        }
    }


}
