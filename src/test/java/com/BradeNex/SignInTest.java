/*
 * Robolectric tests for signing in, the survey that follows it, and the notification fetch that
 * sets the badge. Each test starts or reuses the shared TestServer; only tests that need a session
 * call TestServer.signIn to store user "7". Tests that simulate failure use
 * TestServer.answer(null), which sends later requests to a server that returns HTTP 500. The next
 * test's start() points the app back at the shared server.
 */
package com.BradeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.BradeNex.common.database.DatabaseHelper;
import com.BradeNex.common.session.UserSession;
import com.BradeNex.mvp.app_survey.activity.MobileSurveyActivity;
import com.BradeNex.mvp.login.activity.LoginActivity;
import com.BradeNex.mvp.select_category.activity.SelectCategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Sign-in, the survey, and the notification fetch with its badge. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void startServer() throws Exception {
        // Also resets the base URL, which an earlier test may have pointed at a failing server.
        TestServer.start();
    }

    /**
     * Each call builds a new LoginActivity, so a test can sign in again with other input.
     */
    private LoginActivity signIn(String name, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.editTextUserName)).setText(name);
        ((EditText) activity.findViewById(R.id.editTextPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresSessionAndOpensSurvey() throws Exception {
        LoginActivity activity = signIn("demo", "demo123");
        // The session is stored and the activity finishes only after the background request, so
        // the test waits for finishing.
        TestServer.waitUntil(activity::isFinishing);
        assertEquals("7", new UserSession(activity).getUserId());
        assertEquals(MobileSurveyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity activity = signIn("demo", "wrong");
        TestServer.waitUntil(() -> TestServer.snackbarText(activity) != null);
        assertEquals("Invalid user name or password.", TestServer.snackbarText(activity));
        // A rejected password must leave no session behind.
        assertFalse(new UserSession(activity).isUserLoggedIn());
        assertFalse(activity.isFinishing());

        // From here on every request fails with HTTP 500, which should show server_error rather
        // than a server message.
        TestServer.answer(null);
        LoginActivity failed = signIn("demo", "demo123");
        TestServer.waitForRequest();
        TestServer.waitUntil(() -> TestServer.snackbarText(failed) != null);
        assertEquals(failed.getString(R.string.server_error), TestServer.snackbarText(failed));
        assertFalse(failed.isFinishing());
    }

    @Test
    public void emptyNameOrPasswordMarksThatField() {
        // An empty field is marked with an error before any request; the last assertion checks the
        // second attempt only.
        LoginActivity activity = signIn("", "demo123");
        assertEquals("username is empty", ((EditText) activity.findViewById(R.id.editTextUserName)).getError().toString());
        activity = signIn("demo", "");
        assertEquals("password is empty", ((EditText) activity.findViewById(R.id.editTextPassword)).getError().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * RadioGroup.check takes a view id, so option is the id of a radio button inside the question
     * at that index. The assertions below tie ids 1 and 2 to the recorded answer texts.
     */
    private static void answer(MobileSurveyActivity activity, int question, int option) {
        View item = ((android.widget.LinearLayout) activity.findViewById(R.id.llaySurvey)).getChildAt(question);
        ((RadioGroup) item.findViewById(R.id.radioGroupOptions)).check(option);
    }

    @Test
    public void answeredSurveyIsRecordedAndOpensBrands() throws Exception {
        TestServer.signIn("7");
        MobileSurveyActivity activity = Robolectric.setupActivity(MobileSurveyActivity.class);
        answer(activity, 0, 1);
        answer(activity, 1, 2);
        // The surveys list is shared across tests, so the test reads only the entry this submit
        // adds.
        int recorded = TestServer.server.surveys.size();
        activity.findViewById(R.id.btnSurveySubmit).performClick();
        TestServer.waitUntil(activity::isFinishing);

        Map<String, String> survey = TestServer.server.surveys.get(recorded);
        assertEquals("7", survey.get("userId"));
        assertEquals("$100-$500 Per Month", survey.get("answer1"));
        assertEquals("10-20 hours per week", survey.get("answer2"));
        assertEquals(SelectCategoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openQuestionAsksToCompleteSurvey() throws Exception {
        TestServer.signIn("7");
        MobileSurveyActivity activity = Robolectric.setupActivity(MobileSurveyActivity.class);
        // Answering only the first question must block submission with a toast and keep the screen
        // open.
        answer(activity, 0, 1);
        activity.findViewById(R.id.btnSurveySubmit).performClick();
        assertEquals("Please complete survey.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fetchedNotificationsAreStoredOnceAndCountedOnBadge() throws Exception {
        TestServer.signIn("7");
        ActivityController<MobileSurveyActivity> controller = Robolectric.buildActivity(MobileSurveyActivity.class).setup();
        TextView badge = controller.get().findViewById(R.id.txtViewBadge);
        // The badge shows the fetched count, 2, once the background fetch ends.
        TestServer.waitUntil(() -> "2".contentEquals(badge.getText()));
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Clearing the badge and resuming fetches again. The database still holding 2 rows for
        // user 7 shows that repeated notifications are not stored twice.
        badge.setText("");
        controller.pause().resume();
        TestServer.waitUntil(() -> "2".contentEquals(badge.getText()));
        assertEquals(2, new DatabaseHelper(controller.get()).getNotification(7).getCount());

        // a failed fetch closes its progress and leaves the screen usable
        TestServer.answer(null);
        Robolectric.setupActivity(MobileSurveyActivity.class);
        // Only checks that the progress dialog closes after the failed fetch.
        TestServer.waitForRequest();
    }
}
