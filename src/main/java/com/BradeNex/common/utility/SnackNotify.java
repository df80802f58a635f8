/*
 * Shows Snackbars on a given view: a timed one for plain messages, and one for a lost connection
 * that stays up and runs the caller's action when Retry is tapped.
 */
package com.BradeNex.common.utility;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.BradeNex.R;
import com.BradeNex.common.interfaces.OnClickInterface;

public class SnackNotify {

    public static void showMessage(String message, View coordinatorLayout) {
        Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG).show();
    }

    public static void checkConnection(final OnClickInterface onRetry, View coordinatorLayout) {
        // LENGTH_INDEFINITE keeps the bar up until Retry is tapped or it is dismissed.
        Snackbar.make(coordinatorLayout, coordinatorLayout.getContext().getString(R.string.internet_error), Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onRetry is used only when the user taps, so a null action fails then,
                        // not when the bar is shown.
                        onRetry.onClick();
                    }
                }).show();
    }
}
