/*
 * Lets the user pick who receives a prepared SMS or email, either from the device contacts or
 * through manual entry. A contact pick comes back through onActivityResult, which reads the number
 * or email address and the name, then asks the presenter for a recipient id; the presenter answers
 * through the GetRecepientView callbacks. On success the message templates are filled with the
 * user and recipient ids and handed to an SMS app or an email chooser. The isChooserOpened and
 * isSendClicked flags carry the fact that a send was launched across the trip to the other app, so
 * onStart can offer the follow-up dialog when the user returns.
 */
package com.BradeNex.mvp.select_recipient;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.helpers.SettingMenuHelper;
import com.BradeNex.common.interfaces.OnClickInterface;
import com.BradeNex.common.requestresponse.Const;
import com.BradeNex.common.session.UserSession;
import com.BradeNex.common.utility.SnackNotify;
import com.BradeNex.common.utility.Utils;
import com.BradeNex.mvp.choose_fav_video.GetRecepientPresenterImpl;
import com.BradeNex.mvp.choose_fav_video.GetRecepientView;
import com.BradeNex.mvp.enter_info_manually.EnterInfoManuallyActivity;
import com.BradeNex.mvp.notification.NotificationActivity;
import com.BradeNex.mvp.select_category.activity.SelectCategoryActivity;

public class SelectRecipientActivity extends AppCompatActivity implements GetRecepientView {
    @InjectView(R.id.imgViewSetting)
    ImageView imgViewSetting;
    @InjectView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    String phoneNumber;
    String email;
    String name;
    /**
     * These defaults are overwritten in onCreate, so they become null when the launching intent
     * lacks the matching extra.
     */
    String message = "";
    String body = "";
    String subject = "";
    int sourceId;
    /**
     * 0 marks a phone pick sent by SMS and 1 an email pick sent by email; onGetRecepientSuccess
     * branches on it.
     */
    int msgType;
    int userId;
    /**
     * Chooses between the phone picker (request code 1) and the email picker (request code 2).
     */
    boolean isForContact = false;
    /**
     * Set by sendEmail and turned into isSendClicked on the next onStart, so the sent dialog
     * appears once the user comes back from the chooser.
     */
    boolean isChooserOpened = false;
    boolean isSendClicked = false;
    /**
     * Filled by onGetRecepientSuccess and read by both template methods; it is also forwarded to
     * manual entry, where it is still null if no lookup has succeeded.
     */
    String recepientId;
    UserSession userSession;
    GetRecepientPresenterImpl getRecepientPresenterImpl;

    /**
     * Retry action for the connection snackbar; it repeats the lookup with the email, phone, name,
     * source and user id held in the fields at retry time.
     */
    OnClickInterface onRetryRecepient = new OnClickInterface() {
        @Override
        public void onClick() {
            callRecepientApi();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_recipient);
        ButterKnife.inject(this);
        userSession =new UserSession(this);
        getRecepientPresenterImpl=new GetRecepientPresenterImpl(this,this);

        try {
            // A non-numeric stored id is logged and userId keeps its default of 0.
            userId = Integer.parseInt(userSession.getUserId());
        } catch (NumberFormatException ex){
            ex.printStackTrace();
        }
        body = getIntent().getStringExtra("emailBody");
        message = getIntent().getStringExtra("smsMessage");
        subject = getIntent().getStringExtra("emailSubject");
        sourceId = getIntent().getIntExtra("sourceID", 0);
        // The launching intent must carry Const.KEY_TYPE, because equals is called on it directly;
        // a value other than the two constants leaves isForContact false.
        if (getIntent().getStringExtra(Const.KEY_TYPE).equals(Const.KEY_TYPE_CONTACT)) {
            isForContact = true;
        } else if (getIntent().getStringExtra(Const.KEY_TYPE).equals(Const.KEY_TYPE_EMAIL)) {
            isForContact = false;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Utils.hideKeyboardIfOpen(this);
        // Example: sendEmail opens the chooser and this activity stops. On the next onStart,
        // isChooserOpened true becomes isSendClicked true, the dialog below is shown once, and
        // both flags end up false.
        if (isChooserOpened) {
            isSendClicked = true;
            isChooserOpened = false;
        }

        if (isSendClicked) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(SelectRecipientActivity.this);
            alertDialog.setTitle(getString(R.string.title_msg_sent));
            alertDialog.setMessage(getString(R.string.text_send_another_con));
            alertDialog.setPositiveButton(getString(R.string.text_main_menu), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // finishAffinity closes this task's stack of activities, so back from the
                    // category screen does not lead into the send flow.
                    Intent intent = new Intent(SelectRecipientActivity.this, SelectCategoryActivity.class);
                    startActivity(intent);
                    finishAffinity();
                    dialog.cancel();
                }
            });
            alertDialog.setNegativeButton(getString(R.string.text_send_another),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                            dialog.cancel();
                        }
                    });
            alertDialog.show();
            // Cleared right after showing, so later returns to this screen do not show the dialog
            // again.
            isSendClicked = false;
        }
    }
    @OnClick(R.id.imgViewBack)
    public void imgViewBackClick() {
        onBackPressed();
    }
    @OnClick(R.id.imgViewSetting)
    public void imgViewSettingClick() {
        SettingMenuHelper.showPopUpMenu(imgViewSetting, this);
    }
    @OnClick(R.id.imgViewNotification)
    public void showNotifications() {
        Intent intent = new Intent(this, NotificationActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.llayContacts)
    public void llayContactsClick() {
        openContacts();
    }
    /**
     * On Marshmallow and later the picker is opened only through checkRunTimePermission; on older
     * releases it opens directly, with request code 1 for phone numbers and 2 for emails.
     */
    public void openContacts() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkRunTimePermission();
        } else {
            if (isForContact) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent, 1);
            } else {
                // Cleared before the email picker opens, so returning from the picker does not
                // trigger the sent dialog in onStart.
                isSendClicked = false;
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_URI);
                contactPickerIntent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
                startActivityForResult(contactPickerIntent, 2);
            }

        }
    }
    @OnClick(R.id.frmLayoutManually)
    public void frmLayoutManuallyClick() {
        // Passes the same type, templates, source id and any recipient id on to manual entry.
        // finish is called first but takes effect only after this method returns, so startActivity
        // still runs.
        Intent intent = new Intent(this, EnterInfoManuallyActivity.class);
        if (isForContact) {
            intent.putExtra(Const.KEY_TYPE, Const.KEY_TYPE_CONTACT);

        } else {
            intent.putExtra(Const.KEY_TYPE, Const.KEY_TYPE_EMAIL);
        }
        intent.putExtra("emailBody", body);
        intent.putExtra("smsMessage", message);
        intent.putExtra("emailSubject", subject);
        intent.putExtra("sourceID", sourceId);
        intent.putExtra("recipientId", recepientId);
        finish();
        startActivity(intent);
    }
    /**
     * Reads the READ_CONTACTS state, then either requests it with code 2909 or opens the matching
     * picker. The request is made only when the permission is missing and Settings.System.canWrite
     * returns false; in every other case the picker opens at once.
     */
    public void checkRunTimePermission() {
        int permissionReadContact = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionReadContact != PackageManager.PERMISSION_GRANTED) {
                if (!Settings.System.canWrite(this)) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 2909);
                } else {
                    if (isForContact) {
                        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                        startActivityForResult(intent, 1);
                    } else {
                        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_URI);
                        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
                        startActivityForResult(contactPickerIntent, 2);
                    }
                }
            } else {
                if (isForContact) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 1);
                } else {
                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.ContactsContract.CommonDataKinds.Email.CONTENT_URI);
                    contactPickerIntent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE);
                    startActivityForResult(contactPickerIntent, 2);
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2909:
                // An empty grantResults array, which the platform delivers when the request is
                // interrupted, counts as a denial. On a grant, openContacts runs again, and
                // checkRunTimePermission now finds the permission and opens the picker.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContacts();
                } else {
                    // A rationale is offered only while the system still allows asking. The
                    // dialog's Grant button re-requests with the same code 2909, so the answer
                    // returns here; without a rationale only a toast is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Need Contact Permission");
                        builder.setMessage("This app needs Contact permission");
                        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                ActivityCompat.requestPermissions(SelectRecipientActivity.this, new String[]{Manifest.permission.READ_CONTACTS},
                                        2909);
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    } else {
                        Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
    /* Handle Pick Contact Result. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the phone picker: the returned URI points at one phone data row, which is
        // read for its number and display name. A pick that returns no data is ignored.
        if (requestCode == 1) {
            if (data != null) {
                Uri contactData = data.getData();
                if (contactData != null) {
                    Cursor c = null;
                    try {
                        c = getContentResolver().query(contactData, null, null, null, null);
                        // Only the first row is used; an empty cursor means no lookup is made.
                        if (c != null && c.moveToFirst()) {
                            phoneNumber = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            c.getString(1);

                            // msgType is set before the lookup so that the success callback sends
                            // by SMS.
                            msgType = 0;
                            callRecepientApi();
                        }
                    } finally {
                        // The cursor is closed whether or not reading the row succeeded.
                        if (c != null && !c.isClosed()) {
                            c.close();
                        }
                    }
                }
            }
        } else if (requestCode == 2) {
            // Request 2 is the email picker. The last path segment of the returned URI is the
            // email row id, which is queried on the Email table for its address and display name;
            // for example, a URI ending in /42 selects rows where _id=42.
            Cursor cursor = null;
            try {
                Uri result = data.getData();
                String id = result.getLastPathSegment();
                cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email._ID + "=" + id, null, null);
                int nameIdx = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                int emailIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);

                if (cursor.moveToFirst()) {
                    email = cursor.getString(emailIdx);
                    name = cursor.getString(nameIdx);
                    // The phone number is cleared so the lookup carries no number left over from
                    // an earlier phone pick.
                    phoneNumber = "";
                    msgType = 1;
                    callRecepientApi();
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
    private String replaceMessage() {
        String replaceBody = "";
        try {
            String replacedBodyMessgae = message.replace("@@ID@@", userSession.getUserId());
            replaceBody = replacedBodyMessgae.replace("@@MobileAppRecipientID@@", recepientId);

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return replaceBody;
    }

    /**
     * Makes the same two substitutions as replaceMessage, but on the email body, and also returns
     * an empty string when any of the three values is null.
     */
    private String replaceBody() {
        String replacedBody = "";
        try {
            String replacedBodyMessgae = body.replace("@@ID@@", userSession.getUserId());
            replacedBody = replacedBodyMessgae.replace("@@MobileAppRecipientID@@", recepientId);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        return replacedBody;
    }
    /**
     * Sets isSendClicked before launching, so onStart shows the sent dialog when the user returns.
     * If no app handles the intent, the flag is cleared again and a toast is shown.
     */
    protected void sendSMS(String contactNumber, String message) {
        isSendClicked = true;
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:"));
        smsIntent.setType("vnd.android-dir/mms-sms");
        smsIntent.putExtra("address", contactNumber);
        smsIntent.putExtra("sms_body", message);
        try {
            startActivity(smsIntent);
        } catch (ActivityNotFoundException ex) {
            isSendClicked = false;
            Toast.makeText(SelectRecipientActivity.this, "There are no SMS apps installed.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Opens a chooser of apps for a text/html send to the single address, with the given subject
     * and body. isChooserOpened is set before the launch, and onStart later turns it into the sent
     * dialog.
     */
    protected void sendEmail(String email, String emailBody, String replacedSubject) {

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, replacedSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        isChooserOpened = true;
        try {

            startActivity(Intent.createChooser(emailIntent, "Send mail..."));

        } catch (ActivityNotFoundException ex) {
            Toast.makeText(SelectRecipientActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Hands the current email, phone number, name, source id and user id to the presenter. Its
     * answer arrives through onGetRecepientSuccess, onGetRecepientUnSuccess or internetError.
     */
    private void callRecepientApi() {
        getRecepientPresenterImpl.getRecepient(email,phoneNumber,name,sourceId,userId);

    }

    @Override
    public void onGetRecepientSuccess(String recepeintId) {
        recepientId=recepeintId;
        if (msgType == 1) {

            String replaceBody = replaceBody();
            String replacedSubject = subject.replace("@@PROSPECTNAME@@", name);
            sendEmail(email, replaceBody, replacedSubject);
        } else {
            String replaceMessage = replaceMessage();
            sendSMS(phoneNumber, replaceMessage);
        }
    }

    @Override
    public void onGetRecepientUnSuccess(String message) {
        // Shows the presenter's error text in a snackbar on the coordinator layout; unlike
        // internetError, this offers no retry.
        SnackNotify.showMessage(message,coordinateLayout);
    }

    @Override
    public void internetError() {
        // Shows the connection snackbar, whose retry runs onRetryRecepient and repeats the same
        // lookup.
        SnackNotify.checkConnection(onRetryRecepient,coordinateLayout);
    }
}
