/*
 * Loads a user's notifications for a NotificationView from two sources. getNotificationFromDb
 * reads the local rows for the session's user id into NotificationModel objects and hands the list
 * to the view. getNotifications, when the network is available, runs a GetMessages task that
 * fetches the user's messages through SoapParser.getMessages. The task inserts every message not
 * yet stored, then reports the message count or the server's failure text. Both paths share the
 * database helper and the user id, which the constructor reads once from UserSession. The fetch
 * stores messages but does not reload the list itself.
 */
package com.BradeNex.mvp.notification;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;

import com.BradeNex.common.database.DatabaseHelper;
import com.BradeNex.common.helpers.Progress;
import com.BradeNex.common.requestresponse.Const;
import com.BradeNex.common.session.UserSession;
import com.BradeNex.common.soap_parsing.SoapParser;
import com.BradeNex.common.utility.Utils;
import com.BradeNex.mvp.choose_video_type.model.ProductItem;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

public class NotificationPresenterImpl implements NotificationPresenter {
    Activity activity;
    NotificationView notificationView;
    UserSession userSession;
    DatabaseHelper databaseHelper;
    ArrayList<NotificationModel> arrayListNoti;
    int userId;
    int count;
    public NotificationPresenterImpl(Activity activity, NotificationView notificationView) {
        this.activity = activity;
        this.notificationView = notificationView;
        userSession = new UserSession(activity);
        databaseHelper = new DatabaseHelper(activity);
        // The session must hold a numeric user id before the presenter is built, or this parse
        // throws NumberFormatException.
        userId = Integer.parseInt(userSession.getUserId());
    }

    @Override
    public void getNotifications() {
        if (Utils.isNetworkAvailable(activity)) {
            new GetMessages().execute();
        } else {
            notificationView.internetErrorNoti();
        }
    }

    @Override
    public void getNotificationFromDb() {
        // Passes the session user id to the helper's notification query.
        Cursor cursor = databaseHelper.getNotification(userId);
        if (cursor != null) {
            // For a null cursor or zero rows no callback is made, so the view keeps its
            // empty-state layout.
            if (cursor.getCount() != 0) {
                arrayListNoti = new ArrayList<>();
                while (cursor.moveToNext()) {
                    try {
                        // The catch below skips a row whose read throws IllegalStateException. The
                        // other rows are still added.
                        int notificationIndex = cursor.getColumnIndex(databaseHelper.NAME);
                        String message = cursor.getString(notificationIndex);
                        int idIndex = cursor.getColumnIndex(databaseHelper.ID);
                        int id = cursor.getInt(idIndex);
                        int notificationIdIndex = cursor.getColumnIndex(databaseHelper.NOTIFICATION_ID);
                        int notificationId = cursor.getInt(notificationIdIndex);
                        int statusIndex = cursor.getColumnIndex(databaseHelper.STATUS);

                        int status = cursor.getInt(statusIndex);
                        int dateIndex = cursor.getColumnIndex(databaseHelper.CREATED_DATE);
                        // The stored creation date is formatted by Utils.createdDate before it
                        // reaches the model, and the adapter shows it as given.
                        String date = Utils.createdDate(cursor.getString(dateIndex));
                        NotificationModel notificationModel = new NotificationModel(id,notificationId,message,status,date);
                        arrayListNoti.add(notificationModel);

                    }catch(IllegalStateException ex){
                        ex.printStackTrace();
                    }
                }
                // Runs on the caller's thread after all rows are read. Each call hands the view a
                // newly built list.
                notificationView.getNotificationFromDbSuccess(arrayListNoti);
            }
            cursor.close();
        }
    }

    /**
     * Fetch task: doInBackground calls the service and writes to the database, and onPostExecute
     * reports to the view on the main thread.
     */
    public class GetMessages extends AsyncTask<String, String, String> {
        SoapObject soapResponse;
        String statusCode;
        String response;
        String brandID;
        ProductItem productItem;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Progress.start(activity);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                soapResponse = SoapParser.getMessages("https://api.videoshare.example/ApiService/Api/getUsersMessages", "getUsersMessages", userId);
                SoapObject result = (SoapObject) soapResponse.getProperty("getUsersMessagesResult");
                response = String.valueOf(result.getProperty("responseString"));
                statusCode = String.valueOf(result.getProperty("responseCode"));
                SoapObject listOfMessages = (SoapObject) result.getProperty("listOfMessages");
                // Messages are stored only when responseCode is 1. For any other code nothing is
                // stored and the response text goes to the view.
                if (Integer.parseInt(statusCode) == 1) {
                    for (int i = 0; i < listOfMessages.getPropertyCount(); i++) {
                        SoapObject arryItem = (SoapObject) listOfMessages.getProperty(i);
                        for (int j = 0; j < arryItem.getPropertyCount(); j++) {
                            // count is the number of entries in listOfMessages, e.g. 3 for three
                            // messages, and is what getNotificationSuccess receives. It keeps its
                            // previous value, 0 on a new presenter, when the list is empty.
                            count = listOfMessages.getPropertyCount();
                            // Each entry supplies the message text, server id and date under the Const
                            // keys.
                            String message = arryItem.getProperty(Const.KEY_MESSAGES).toString();
                            int notification_id = Integer.parseInt(arryItem.getProperty(Const.KEY_ID).toString());
                            String dateTime = arryItem.getProperty(Const.KEY_DATE).toString();
                            // The server id is the duplicate check: a message already stored is
                            // skipped, so a refetch adds only new ones.
                            if(!databaseHelper.getNotificationPresent(notification_id)){
                                // New messages are stored for this user with status 0 and the server's
                                // date text.
                                databaseHelper.insertNotification(notification_id, userId, message, 0,dateTime);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return String.valueOf(statusCode);
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute("");
            Progress.stop();
            try {
                // Example: "1" reports count, and "0" passes the server's responseString to the
                // view.
                if (Integer.parseInt(status) == 1) {
                    notificationView.getNotificationSuccess(count);
                } else {
                    notificationView.getNotificationUnsuccess(response);
                }
            } catch (NumberFormatException ex) {
                // A non-numeric status ends here without any callback to the view.
                ex.printStackTrace();
            }
        }
    }

}
