/*
 * Robolectric tests, signed in as user "7" before each one, for the notification list, the
 * settings screen and the change-password form. The notification test fills the local notification
 * table directly, then checks the list and the table together after each delete, so the screen and
 * storage must stay in step. Dialog text is read and confirmed through TestServer helpers.
 */
package com.BradeNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.BradeNex.common.database.DatabaseHelper;
import com.BradeNex.mvp.change_password.ChangePasswordActivity;
import com.BradeNex.mvp.notification.NotificationActivity;
import com.BradeNex.mvp.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notifications list, the settings and the change of password. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void signIn() throws Exception {
        TestServer.signIn("7");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void storedNotificationsAreListedWithDatesAndDeletable() throws Exception {
        // Rows are written straight to the local table; the last one belongs to user 8.
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertNotification(501, 7, "Your video was watched.", 0, "2026-12-01T09:30:00");
        db.insertNotification(502, 7, "A new video is ready.", 0, "2026-12-02T14:05:00");
        db.insertNotification(503, 7, "Your video was shared.", 0, "2026-12-02T16:00:00");
        db.insertNotification(601, 8, "Someone else's.", 0, "2026-12-03T10:00:00");
        NotificationActivity activity = Robolectric.setupActivity(NotificationActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerViewNotification);
        TestServer.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoNotification).getVisibility());
        // Only user 7's three rows are listed, and user 8's row is left out.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The stored server time is reformatted for display, 09:30:00 becoming 09:30 AM, with the
        // day and an English month name first.
        assertEquals("01 Dec 2026, 09:30 AM", text(first, R.id.txtViewDateTime));
        assertEquals("Your video was watched.", text(first, R.id.txtItem));

        deleteRow(list, 0);
        // After each delete the adapter and the table must hold the same messages in the same
        // order.
        assertRows(list, db, "A new video is ready.", "Your video was shared.");
        // the row that was second is now on top; its delete removes it, not the one below
        deleteRow(list, 0);
        assertRows(list, db, "Your video was shared.");
        deleteRow(list, 0);
        // Deleting the last row leaves both empty.
        assertRows(list, db);
    }

    private static void deleteRow(RecyclerView list, int position) throws Exception {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llayDelete).performClick();
        // Waits for the removal animation to end, so positions are settled before the next lookup.
        TestServer.waitUntil(() -> !list.isAnimating());
    }

    private static void assertRows(RecyclerView list, DatabaseHelper db, String... messages) {
        assertEquals(messages.length, list.getAdapter().getItemCount());
        // The cursor must follow the list's order: row i of each is matched against messages[i],
        // the stored text read from the column named by db.NAME.
        Cursor stored = db.getNotification(7);
        assertEquals(messages.length, stored.getCount());
        for (int i = 0; i < messages.length; i++) {
            assertEquals(messages[i], text(list.findViewHolderForAdapterPosition(i).itemView, R.id.txtItem));
            stored.moveToPosition(i);
            assertEquals(messages[i], stored.getString(stored.getColumnIndex(db.NAME)));
        }
    }

    @Test
    public void withoutNotificationsTheEmptyTextShows() {
        // With no stored notifications the empty text shows and the list is hidden.
        NotificationActivity activity = Robolectric.setupActivity(NotificationActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoNotification).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewNotification).getVisibility());
    }

    @Test
    public void settingsShowThreeOptionsWithTheFirstCheckedAndBellOpensNotifications() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // Each of the four groups has three options, the first labelled Default and checked, the
        // third unchecked.
        for (int id : new int[]{R.id.rgCommissionsAndFoxxCash, R.id.rgEventNotifications,
                R.id.rgRecipientActivityAlerts, R.id.rgPersonalContacts}) {
            RadioGroup group = activity.findViewById(id);
            assertEquals(3, group.getChildCount());
            assertEquals("Default", ((RadioButton) group.getChildAt(0)).getText().toString());
            assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
            assertFalse(((RadioButton) group.getChildAt(2)).isChecked());
        }
        // The bell icon starts the notifications screen.
        activity.findViewById(R.id.imgViewNotification).performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordNeedsAllFieldsThenSucceedsAndCloses() throws Exception {
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        ((EditText) activity.findViewById(R.id.editTextOldPassword)).setText("demo123");
        ((EditText) activity.findViewById(R.id.editTextNewPassword)).setText("new123");
        // Confirm password is still empty, so the form reports empty fields and stays open after
        // OK.
        activity.findViewById(R.id.btnChangePassword).performClick();
        assertEquals(activity.getString(R.string.empty_fields_error), TestServer.alertMessage());
        TestServer.confirm();
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.editTextOldPassword)).setText("demo123");
        ((EditText) activity.findViewById(R.id.editTextNewPassword)).setText("new123");
        ((EditText) activity.findViewById(R.id.editTextConfirmPassword)).setText("new123");
        activity.findViewById(R.id.btnChangePassword).performClick();
        // With all three fields filled the change succeeds, the new-password field is cleared, and
        // OK closes the screen.
        assertEquals(activity.getString(R.string.password_changed_successfully), TestServer.alertMessage());
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextNewPassword)).getText().toString());
        TestServer.confirm();
        assertTrue(activity.isFinishing());
    }
}
