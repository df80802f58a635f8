/*
 * Stores the signed-in user's id and login flag, plus the hint and survey flags, in one
 * preferences file; every instance opens the same file by name, so values saved through one are
 * read by the next.
 */
package com.BradeNex.common.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, kept in SharedPreferences so that it lasts between screens and runs.
 */
public class UserSession {

    private static final String PREF_NAME = "user_session";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LOGGED_IN = "is_logged_in";
    private static final String KEY_HINT_SHOW = "hint_show";
    private static final String KEY_SURVEY_COMPLETE = "survey_complete";

    SharedPreferences preferences;

    public UserSession(Context context) {
        // MODE_PRIVATE keeps the file to this app.
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createUserSession(String userId) {
        // Both values go in one edit, so the id and the logged-in flag are written together; apply
        // returns before the disk write, but later reads in the app already see them.
        preferences.edit().putString(KEY_USER_ID, userId).putBoolean(KEY_LOGGED_IN, true).apply();
    }

    public boolean isUserLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public String getUserId() {
        return preferences.getString(KEY_USER_ID, "");
    }

    public void clearUserSession() {
        // Removes every key in the file, the hint and survey flags included, so after this the
        // hints show again through the default of getHintStatus.
        preferences.edit().clear().apply();
    }

    // whether the getting-started hints show; they do until the user hides them
    public boolean getHintStatus() {
        return preferences.getBoolean(KEY_HINT_SHOW, true);
    }

    public void saveHintShow(boolean show) {
        preferences.edit().putBoolean(KEY_HINT_SHOW, show).apply();
    }

    public void saveSurveyCompleteStatus(boolean complete) {
        preferences.edit().putBoolean(KEY_SURVEY_COMPLETE, complete).apply();
    }
}
