/*
 * Keeps at most one blocking, non-cancelable wait dialog in a static field, opened by start and
 * closed by stop.
 */
package com.BradeNex.common.helpers;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog shown while a request runs.
 */
public class Progress {

    private static ProgressDialog progressDialog;

    public static void start(Context context) {
        // Closes any dialog still open first, so calling start twice leaves only the new one on
        // screen.
        stop();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void stop() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second stop does nothing.
        progressDialog = null;
    }
}
