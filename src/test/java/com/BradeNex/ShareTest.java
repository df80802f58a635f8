/*
 * Robolectric tests that drive the share flow end to end, with the user signed in as "7" before
 * each test. The share dialog on ChooseMessageActivity starts the preview, the SMS and e-mail
 * recipient screens, and a share sheet. SelectRecipientActivity and EnterInfoManuallyActivity
 * report each recipient to the shared TestServer.server and then start an SMS or e-mail intent.
 * The server's recipients list is static and grows across tests, so each test notes its size
 * before acting and reads only the entries added after that.
 */
package com.BradeNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.BradeNex.common.requestresponse.Const;
import com.BradeNex.mvp.PreviewMessage.PreviewMessageActivity;
import com.BradeNex.mvp.enter_info_manually.EnterInfoManuallyActivity;
import com.BradeNex.mvp.select_category.activity.SelectCategoryActivity;
import com.BradeNex.mvp.select_message.ChooseMessageActivity;
import com.BradeNex.mvp.select_recipient.SelectRecipientActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** The share dialog, the preview, and sending to a contact or to someone entered by hand. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String SMS = "Hi @@ID@@ r=@@MobileAppRecipientID@@";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The contacts provider: a few phone and e-mail rows, laid out as Android's provider has them. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row follows the cursor's columns _id, display_name, data1 (number or address),
         * data4 (label). Phones have ids 1 and 2; addresses have 5 and 6.
         */
        private static final Object[][] PHONES = {{1L, "Ann Lee", "+15550100", null}, {2L, "Cy Park", "+15550111", null}};
        // an address's own label (data4) is empty for most addresses
        private static final Object[][] EMAILS = {{5L, "Dee Ray", "dee@example.com", null}, {6L, "Eve Moss", "eve@example.com", null}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // a phone is asked for by its row's URI, an address by the selection "_id=N"
            String id = selection != null ? selection.substring(selection.indexOf('=') + 1) : uri.getLastPathSegment();
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "display_name", "data1", "data4"});
            // Only a path containing "phones" searches PHONES; any other path, the e-mail URI
            // included, searches EMAILS.
            for (Object[] row : uri.getPath().contains("phones") ? PHONES : EMAILS) {
                // The ids are Longs, so they are compared as text: String.valueOf(2L) is "2".
                if (String.valueOf(row[0]).equals(id)) {
                    cursor.addRow(row);
                }
            }
            // When no id matches, the cursor is returned with no rows rather than null.
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the insert, update, delete and type
            // methods below do nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void signIn() throws Exception {
        // Starts the server if needed, points the app at it and stores user "7" in the session;
        // the assertions on "userId" and on "Hi 7" depend on this.
        TestServer.signIn("7");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts. If nothing was started, getComponent() on the null intent fails the test.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent recipient(String type) {
        return new Intent(app, SelectRecipientActivity.class).putExtra(Const.KEY_TYPE, type).putExtra("smsMessage", SMS)
                .putExtra("emailBody", "<p>" + SMS + "</p>").putExtra("emailSubject", "@@PROSPECTNAME@@, a video")
                .putExtra("sourceID", 101);
    }

    /**
     * The recipient is sent from a background task, so this polls until the list grows past
     * before. It then returns the entry at index before, the first one this test added.
     */
    private Map<String, String> lastRecipient(int before) throws InterruptedException {
        TestServer.waitUntil(() -> TestServer.server.recipients.size() > before);
        return TestServer.server.recipients.get(before);
    }

    @Test
    public void shareDialogStartsPreviewTextEmailAndShareSheet() throws Exception {
        Intent list = new Intent(app, ChooseMessageActivity.class).putExtra("video", 1).putExtra("product_id", "11");
        // setup() runs the activity through create, start and resume, which starts the source
        // request.
        ChooseMessageActivity activity = Robolectric.buildActivity(ChooseMessageActivity.class, list).setup().get();
        RecyclerView sources = activity.findViewById(R.id.recyclerView);
        // The list fills only after the request returns, so the test waits for the first row's
        // view holder before clicking it.
        TestServer.waitUntil(() -> sources.findViewHolderForAdapterPosition(0) != null);
        sources.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgSourceImage).performClick();
        TestServer.waitUntil(() -> activity.getFragmentManager().findFragmentByTag("DialogShare") != null);
        Fragment dialog = activity.getFragmentManager().findFragmentByTag("DialogShare");

        dialog.getView().findViewById(R.id.llayPreview).performClick();
        // The preview URL and the source id 102 asserted below come from the server's answer for
        // the clicked source.
        assertEquals("https://videoshare.example/preview/102",
                next(activity, PreviewMessageActivity.class).getStringExtra("previewUrl"));

        dialog.getView().findViewById(R.id.llaySendText).performClick();
        Intent text = next(activity, SelectRecipientActivity.class);
        assertEquals(Const.KEY_TYPE_CONTACT, text.getStringExtra(Const.KEY_TYPE));
        assertEquals(102, text.getIntExtra("sourceID", 0));
        assertTrue(text.getStringExtra("smsMessage").startsWith("See my routine: "));

        dialog.getView().findViewById(R.id.llayEmail).performClick();
        Intent email = next(activity, SelectRecipientActivity.class);
        assertEquals(Const.KEY_TYPE_EMAIL, email.getStringExtra(Const.KEY_TYPE));
        assertEquals("@@PROSPECTNAME@@, my glow routine", email.getStringExtra("emailSubject"));

        dialog.getView().findViewById(R.id.llayShareSocial).performClick();
        // The share sheet is started as a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The link carries u=7 from the session and an empty r=.
        assertEquals("See my routine: https://videoshare.example/v/102?u=7&r=", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void previewLoadsUrlOrSaysThereIsNoVideo() throws Exception {
        Intent intent = new Intent(app, PreviewMessageActivity.class).putExtra("previewUrl", "https://videoshare.example/preview/101");
        PreviewMessageActivity activity = Robolectric.buildActivity(PreviewMessageActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webViewPreview);
        assertEquals("https://videoshare.example/preview/101", shadowOf(web).getLastLoadedUrl());

        // The same intent is reused with an empty URL; the new activity must show the alert and
        // finish once it is confirmed.
        intent.putExtra("previewUrl", "");
        activity = Robolectric.buildActivity(PreviewMessageActivity.class, intent).setup().get();
        assertEquals("No video found.", TestServer.alertMessage());
        TestServer.confirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedContactGetsSmsAndReturnOffersMainMenu() throws Exception {
        // Registers Contacts under the contacts authority so the activity's lookups reach it, and
        // grants READ_CONTACTS for that lookup.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ActivityController<SelectRecipientActivity> controller =
                Robolectric.buildActivity(SelectRecipientActivity.class, recipient(Const.KEY_TYPE_CONTACT)).setup();
        SelectRecipientActivity activity = controller.get();
        activity.findViewById(R.id.llayContacts).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The size is read before the result is delivered, because delivering it starts the
        // request.
        int before = TestServer.server.recipients.size();
        // The URI .../phones/2 gives no selection, so the provider matches id "2" and returns Cy
        // Park's row.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/2")));
        Map<String, String> sent = lastRecipient(before);
        assertEquals("Cy Park", sent.get("name"));
        assertEquals("+15550111", sent.get("phone"));
        assertEquals("101", sent.get("sourceId"));
        assertEquals("7", sent.get("userId"));
        // peekNextStartedActivity does not consume the intent, so waiting on it leaves it for the
        // getNextStartedActivity call below.
        TestServer.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("+15550111", sms.getStringExtra("address"));
        assertEquals("Hi 7 r=" + sent.get("recipientId"), sms.getStringExtra("sms_body"));

        // Pausing, stopping and restarting stands in for coming back from the SMS app, which
        // should bring up the sent dialog with a main-menu positive button.
        controller.pause().stop().restart();
        assertEquals(app.getString(R.string.text_send_another_con), TestServer.alertMessage());
        assertEquals(app.getString(R.string.text_main_menu),
                ((TextView) TestServer.latestAlert().findViewById(android.R.id.button1)).getText().toString());
        TestServer.confirm();
        // Confirming that dialog must start SelectCategoryActivity.
        next(activity, SelectCategoryActivity.class);
    }

    @Test
    public void pickedEmailContactGetsEmailWithPlaceholdersReplaced() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ActivityController<SelectRecipientActivity> controller =
                Robolectric.buildActivity(SelectRecipientActivity.class, recipient(Const.KEY_TYPE_EMAIL)).setup();
        SelectRecipientActivity activity = controller.get();
        activity.findViewById(R.id.llayContacts).performClick();
        int before = TestServer.server.recipients.size();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/emails/5")));
        Map<String, String> sent = lastRecipient(before);
        assertEquals("dee@example.com", sent.get("email"));
        assertEquals("Dee Ray", sent.get("name"));

        TestServer.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The e-mail is started through a chooser, so the message intent is inside EXTRA_INTENT.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"dee@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Dee Ray, a video", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("<p>Hi 7 r=" + sent.get("recipientId") + "</p>", email.getStringExtra(Intent.EXTRA_TEXT));

        // back from the chooser the sent dialog shows, and a later return does not show it again
        controller.pause().stop().restart();
        assertEquals(app.getString(R.string.text_send_another_con), TestServer.alertMessage());
        Dialog shown = TestServer.latestAlert();
        controller.pause().stop().restart();
        // assertSame shows that the second return created no new dialog.
        assertSame(shown, TestServer.latestAlert());
    }

    /**
     * Opens the recipient screen, taps manual entry, and builds EnterInfoManuallyActivity from the
     * intent that screen started, so the message extras and the source id carry over.
     */
    private ActivityController<EnterInfoManuallyActivity> byHand(String type) {
        SelectRecipientActivity select = Robolectric.buildActivity(SelectRecipientActivity.class, recipient(type)).setup().get();
        select.findViewById(R.id.frmLayoutManually).performClick();
        return Robolectric.buildActivity(EnterInfoManuallyActivity.class,
                next(select, EnterInfoManuallyActivity.class)).setup();
    }

    /**
     * Fills the name and one contact field, then taps send; the fields keep their text between
     * calls.
     */
    private static void send(Activity activity, String name, int field, String value) {
        ((EditText) activity.findViewById(R.id.edtFullName)).setText(name);
        ((EditText) activity.findViewById(field)).setText(value);
        activity.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void handEnteredEmailIsCheckedThenSentWithTheSource() throws Exception {
        ActivityController<EnterInfoManuallyActivity> controller = byHand(Const.KEY_TYPE_EMAIL);
        EnterInfoManuallyActivity activity = controller.get();
        // A bad address is rejected with the valid_email alert before anything is sent.
        send(activity, "Bo", R.id.edtEmail, "not-an-address");
        assertEquals(app.getString(R.string.valid_email), TestServer.alertMessage());
        // An empty name with a good address gives empty_fields_error instead.
        send(activity, "", R.id.edtEmail, "bo@example.com");
        assertEquals(app.getString(R.string.empty_fields_error), TestServer.alertMessage());
        // nothing was sent, so coming back shows no sent dialog
        Dialog error = TestServer.latestAlert();
        controller.pause().stop().restart();
        // The same dialog is still the latest, so no sent dialog appeared.
        assertSame(error, TestServer.latestAlert());

        int before = TestServer.server.recipients.size();
        send(activity, "Bo", R.id.edtEmail, "bo@example.com");
        Map<String, String> sent = lastRecipient(before);
        assertEquals("bo@example.com", sent.get("email"));
        assertEquals("101", sent.get("sourceId"));
        TestServer.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Bo, a video", email.getStringExtra(Intent.EXTRA_SUBJECT));
        controller.pause().stop().restart();
        assertEquals(app.getString(R.string.text_send_another_con), TestServer.alertMessage());
    }

    @Test
    public void handEnteredNumberGetsSms() throws Exception {
        EnterInfoManuallyActivity activity = byHand(Const.KEY_TYPE_CONTACT).get();
        int before = TestServer.server.recipients.size();
        send(activity, "Bo", R.id.edtMobileNumber, "5550123");
        // The hand-entered number is sent as typed, with no formatting added.
        assertEquals("5550123", lastRecipient(before).get("phone"));
        TestServer.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("5550123", sms.getStringExtra("address"));
        // Calling lastRecipient(before) again returns the same entry, because it reads index
        // before.
        assertEquals("Hi 7 r=" + lastRecipient(before).get("recipientId"), sms.getStringExtra("sms_body"));
        // a failed request closes its progress and starts nothing
        TestServer.answer(null);
        send(activity, "Bo", R.id.edtMobileNumber, "5550123");
        // Waits until the progress dialog closes, then asserts that no SMS was started.
        TestServer.waitForRequest();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
