/*
 * Resolves a recipient ID from the remote SOAP service for the contact details given to
 * getRecepient, then reports the outcome through GetRecepientView. getRecepient stores its
 * arguments in fields, checks connectivity, and then either calls internetError or starts a
 * GetRecepientId task. That task reads the fields on a background thread and shows a progress
 * indicator around the call. It then picks the success or failure callback from the response code
 * it gets back.
 */
package com.BradeNex.mvp.choose_fav_video;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.BradeNex.common.helpers.Progress;
import com.BradeNex.common.soap_parsing.SoapParser;
import com.BradeNex.common.utility.Utils;

import org.ksoap2.serialization.SoapObject;

public class GetRecepientPresenterImpl implements GetRecepientPresenter {

    Activity activity;
    GetRecepientView getRecepientView;
    /**
     * Written by the background task and read in onPostExecute, so it holds the ID from the most
     * recent lookup.
     */
    String recepientId;

    String email;
    String phoneNumber;
    String name;
    int sourceId;
    int userId;

    public GetRecepientPresenterImpl(Activity activity, GetRecepientView getRecepientView) {
        this.activity = activity;
        this.getRecepientView = getRecepientView;
    }

    @Override
    public void getRecepient(String email, String phoneNumber, String name, int sourceId, int userId) {

        // Kept in fields because doInBackground reads them directly rather than receiving them as
        // execute parameters.
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.sourceId = sourceId;
        this.userId = userId;

        if (Utils.isNetworkAvailable(activity)) {
            new GetRecepientId().execute();
        } else {
            getRecepientView.internetError();
        }
    }

    public class GetRecepientId extends AsyncTask<String, String, String> {

        String statusCode;
        String response;
        SoapObject soapResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Progress.start(activity);
        }

        @Override
        protected String doInBackground(String... string) {

            try {
                soapResponse = SoapParser.getReceipentId("https://www.videoshare.example/ApiService/Api/getRecipientID",
                        "getRecipientID", name, email, phoneNumber, userId, sourceId);

                SoapObject object = (SoapObject) soapResponse.getProperty("getRecipientIDResult");
                response = String.valueOf(object.getProperty("responseString"));
                statusCode = String.valueOf(object.getProperty("responseCode"));

                recepientId = String.valueOf(object.getProperty("recipientId"));


                Log.e("statuscode", "" + statusCode);
                Log.e("recepient", "" + recepientId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The raw code string is returned as is, and onPostExecute does the parsing.
            return String.valueOf(statusCode);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute("");
            Progress.stop();

            try {
                // Only code 1 counts as success. Any other number passes the server's
                // responseString to the failure callback. A non-numeric code, such as the text
                // "null" from a missing property, reaches neither callback.
                if (Integer.parseInt(result) == 1) {
                    getRecepientView.onGetRecepientSuccess(recepientId);
                } else {
                    getRecepientView.onGetRecepientUnSuccess(String.valueOf(response));

                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
