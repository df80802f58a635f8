/*
 * Shows simple one-button alert dialogs: one that only informs, and one that cannot be closed
 * except by OK, which then ends the calling activity.
 */
package com.BradeNex.common.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class AlertDialogHelper {

    /**
     * A null listener on OK still lets the button dismiss the dialog, so the user stays on the
     * same screen.
     */
    public static void showAlertDialogMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    // OK closes the activity
    public static void showAlertDialogForFinish(final Activity activity, String message) {
        // Not cancelable, so back presses and outside taps are ignored; leaving the dialog means
        // tapping OK, which dismisses it and then finishes the activity.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .show();
    }
}
