/*
 * Static helpers with no shared state: text and e-mail checks, hiding the soft keyboard, a network
 * check, SHA-256 hex hashing and reformatting the server's message timestamps.
 */
package com.BradeNex.common.utility;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {

    public static boolean isEmptyOrNull(String text) {
        return text == null || text.isEmpty();
    }

    public static void hideKeyboardIfOpen(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide against, so nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // the text's SHA-256 as lower-case hex
    public static String convertStringToHASH256(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        StringBuilder hex = new StringBuilder();
        // UTF-8 fixes the bytes whatever the device default is; a null text throws here.
        for (byte b : digest.digest(text.getBytes(java.nio.charset.Charset.forName("UTF-8")))) {
            // %02x prints each byte as two lower-case hex digits, negatives as unsigned: byte -1
            // gives ff and 10 gives 0a, so the 32-byte digest always yields 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null is rejected before the matcher, which would throw on it.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // the server's date of a message, e.g. 2026-12-01T09:30:00, as the notification list shows it
    public static String createdDate(String serverDate) {
        try {
            // Both formats use the default time zone, so the clock time is kept and only its
            // layout changes, e.g. 14:05:00 shows as 02:05 PM; Locale.US keeps English month names
            // and AM/PM, and parse ignores text after the seconds, such as fractions.
            SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(server.parse(serverDate));
        } catch (ParseException e) {
            // Text that does not fit the pattern is shown as received instead of failing the row.
            return serverDate;
        }
    }
}
