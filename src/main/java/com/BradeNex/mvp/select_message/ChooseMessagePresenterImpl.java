/*
 * Loads the share texts for one source from a SOAP service in the background and, on success,
 * opens a ShareMessageDialogFragment with them. getSourceMessage starts a getSourceMessages task
 * with the id as a string. The task shows progress, parses the id and fetches the subject, body,
 * SMS text and preview URL. It then hides progress and shows either the dialog or a toast.
 */
package com.BradeNex.mvp.select_message;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.BradeNex.R;
import com.BradeNex.common.helpers.Progress;
import com.BradeNex.common.soap_parsing.SoapParser;

import org.ksoap2.serialization.SoapObject;

public class ChooseMessagePresenterImpl implements ChooseMessagePresenter.Presenter {
    ChooseMessagePresenter.View mView;
    /**
     * Used for progress, toasts and strings, and cast to Activity to show the dialog, so it must
     * be an Activity.
     */
    Context context;

    public ChooseMessagePresenterImpl(Context context, ChooseMessagePresenter.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getSourceMessage(String sourceId) {
        new getSourceMessages().execute(sourceId);
    }

    public class getSourceMessages extends AsyncTask<String, String, String> {

        /**
         * The message fields start empty, so a failure after the status code is read still puts
         * non-null strings in the bundle.
         */
        String response, statusCode, sourceIdFromApi = "", message = "", body = "", subject = "", previewUrl = "";
        SoapObject soapResponse;
        int sourceId;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Progress.start(context);
        }

        @Override
        protected String doInBackground(String... params) {
            // Parsed outside the try, so a non-numeric id is not caught here; "12", for example,
            // becomes 12 for both the request and the dialog's sourceID.
            sourceId = Integer.parseInt(params[0]);
            // helps in calling main soap parser method
            try {
                soapResponse = SoapParser.getSourceMessage("https://www.videoshare.example/ApiVideo/Api/getSourceMessages",
                        "getSourceMessages", sourceId);
                // helps in separating responses
                SoapObject result = (SoapObject) soapResponse.getProperty("getSourceMessagesResult");
                // response from the api
                response = String.valueOf(result.getProperty("responseString"));
                // status code received from api
                statusCode = String.valueOf(result.getProperty("responseCode"));
                sourceIdFromApi = String.valueOf(result.getProperty("sourceID"));
                message = String.valueOf(result.getProperty("smsMessage"));
                body = String.valueOf(result.getProperty("emailBody"));
                Log.e("non edited body", body);
                subject = String.valueOf(result.getProperty("emailSubject"));
                previewUrl = String.valueOf(result.getProperty("previewUrl"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the call failed before the code was read, this is "null", which sends
            // onPostExecute to the server_error toast.
            return String.valueOf(statusCode);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute("");
            Progress.stop();
            try {
                // Only code 1 opens the dialog; any other code shows the server's responseString
                // in a toast.
                if (Integer.parseInt(s) == 1) {
                    // success
                    ShareMessageDialogFragment shareMessageDialogFragment = new ShareMessageDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("emailSubject", subject);
                    bundle.putString("emailBody", body);
                    bundle.putString("smsMessage", message);
                    bundle.putString("previewUrl", previewUrl);
                    // Stored as an int, unlike the four strings above, so readers of the arguments
                    // must fetch it with getInt.
                    bundle.putInt("sourceID", sourceId);
                    shareMessageDialogFragment.setArguments(bundle);
                    // Uses the Activity's platform fragment manager, under the tag DialogShare.
                    shareMessageDialogFragment.show(((Activity) context).getFragmentManager(), "DialogShare");

                } else {
                    Toast.makeText(context, response, Toast.LENGTH_SHORT).show();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
