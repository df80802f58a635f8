/*
 * Lets the user type a recipient's name and either an email address or a mobile number, registers
 * that recipient through the presenter, then hands a prepared message to an email or SMS app.
 * onCreate reads the message templates and source id from the launching intent and picks email or
 * SMS mode from the type extra. btnSendClick validates the input and calls callRecepientApi, whose
 * success callback fills the template placeholders before starting the outside app. isSendClicked
 * carries state across that hand-off, so onStart can offer the main menu or another send when the
 * user comes back.
 */
package com.BradeNex.mvp.enter_info_manually;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.helpers.AlertDialogHelper;
import com.BradeNex.common.helpers.SettingMenuHelper;
import com.BradeNex.common.interfaces.OnClickInterface;
import com.BradeNex.common.requestresponse.Const;
import com.BradeNex.common.session.UserSession;
import com.BradeNex.common.utility.SnackNotify;
import com.BradeNex.common.utility.Utils;
import com.BradeNex.mvp.choose_fav_video.GetRecepientPresenterImpl;
import com.BradeNex.mvp.choose_fav_video.GetRecepientView;
import com.BradeNex.mvp.select_category.activity.SelectCategoryActivity;

public class EnterInfoManuallyActivity extends AppCompatActivity implements GetRecepientView {
    @InjectView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @InjectView(R.id.imgViewSetting)
    ImageView imgViewSetting;
    UserSession userSession;
    int userId;
    /**
     * True selects the email form and sending path, false the SMS one; set in onCreate and read by
     * btnSendClick and onGetRecepientSuccess.
     */
    boolean isForEmail = true;
    int sourceId;
    /**
     * Set just before an outside app is started and consumed by onStart, which shows the sent
     * dialog once and then clears it.
     */
    boolean isSendClicked = false;
    /**
     * These empty defaults are overwritten in onCreate by getStringExtra, which gives null for any
     * extra that is absent.
     */
    String message = "", body = "", subject = "";
    @InjectView(R.id.llayMobileNumber)
    LinearLayout llayMobileNumber;
    @InjectView(R.id.llayEmail)
    LinearLayout llayEmail;
    GetRecepientPresenterImpl getRecepientPresenterImpl;
    String name, email, phoneNumber;
    @InjectView(R.id.edtEmail)
    AppCompatEditText edtEmail;
    @InjectView(R.id.edtMobileNumber)
    AppCompatEditText edtMobileNumber;
    @InjectView(R.id.edtFullName)
    AppCompatEditText edtFullName;
    /**
     * Filled by onGetRecepientSuccess and substituted by both replaceBody and replaceMessage, so
     * it must be set before either runs.
     */
    String recepientId;
    int msgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_info_manually);
        ButterKnife.inject(this);
        body = getIntent().getStringExtra("emailBody");
        message = getIntent().getStringExtra("smsMessage");
        subject = getIntent().getStringExtra("emailSubject");
        // sourceId falls back to 0 when the extra is missing and is passed unchanged to the
        // presenter.
        sourceId = getIntent().getIntExtra("sourceID", 0);

        userSession = new UserSession(this);
        // If the stored user id is not an integer, the exception is printed and userId keeps its
        // default of 0.
        try {
            userId = Integer.parseInt(userSession.getUserId());
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        getRecepientPresenterImpl = new GetRecepientPresenterImpl(this, this);


        // A type equal to KEY_TYPE_CONTACT selects SMS mode and shows only the mobile field; any
        // other value selects email mode and shows only the email field.
        if (getIntent().getStringExtra(Const.KEY_TYPE).equals(Const.KEY_TYPE_CONTACT)) {
            isForEmail = false;
            llayMobileNumber.setVisibility(View.VISIBLE);
            llayEmail.setVisibility(View.GONE);
        } else {
            isForEmail = true;
            llayMobileNumber.setVisibility(View.GONE);
            llayEmail.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Input is trimmed before the checks, so text of only spaces counts as empty. Email mode
     * requires name and email plus a format check by Utils.isValidEmail; SMS mode requires name
     * and number with no format check. The field not used in the current mode is still read and
     * passed to the presenter.
     */
    @OnClick(R.id.btnSend)
    public void btnSendClick() {

        Utils.hideKeyboardIfOpen(this);

        email = edtEmail.getText().toString().trim();
        phoneNumber = edtMobileNumber.getText().toString().trim();
        name = edtFullName.getText().toString().trim();

        if (isForEmail) {

            if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(name)) {

                if (Utils.isValidEmail(email)) {
                    callRecepientApi();

                } else {
                    AlertDialogHelper.showAlertDialogMessage(this, getString(R.string.valid_email));
                }

            } else {

                AlertDialogHelper.showAlertDialogMessage(this, getString(R.string.empty_fields_error));
            }

        } else {

            if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(name)) {
                callRecepientApi();

            } else {
                AlertDialogHelper.showAlertDialogMessage(this, getString(R.string.empty_fields_error));
            }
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

    private String replaceMessage() {
        UserSession userSession = new UserSession(this);
        String replacedBody = "";
        try {
            String replaceBodyMess = message.replace("@@ID@@", userSession.getUserId());
            replacedBody = replaceBodyMess.replace("@@MobileAppRecipientID@@", recepientId);
        } catch (final NullPointerException ex) {
            ex.printStackTrace();
        }
        return replacedBody;
    }

    private String replaceBody() {
        String replacedBody = "";
        UserSession userSession = new UserSession(this);
        String userId = userSession.getUserId();
        try {
            String replacedBodyEmail = body.replace("@@ID@@", userId);
            replacedBody = replacedBodyEmail.replace("@@MobileAppRecipientID@@", recepientId);
        } catch (final NullPointerException ex) {
            ex.printStackTrace();
        }
        return replacedBody;
    }


    /**
     * Opens an SMS app with the number and text prefilled through the address and sms_body extras;
     * the user still sends from there. If no app handles the intent, the flag is reset so onStart
     * shows no sent dialog.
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
            Toast.makeText(this, "There are no SMS apps installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a text/html send intent with a single recipient, the subject and the body, and wraps
     * it in a chooser so the user picks the mail app.
     */
    protected void sendEmail(String email, String emailBody, String replacedSubject) {
        isSendClicked = true;

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/html");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, replacedSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);

        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * onStart runs on first launch and again when the user returns from the SMS or email app. The
     * flag is set only in the second case, and it is cleared after show so the dialog appears once
     * per hand-off.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Utils.hideKeyboardIfOpen(this);
        if (isSendClicked) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(EnterInfoManuallyActivity.this);
            alertDialog.setTitle(getString(R.string.title_msg_sent));
            alertDialog.setMessage(getString(R.string.text_send_another_con));
            alertDialog.setPositiveButton(getString(R.string.text_main_menu), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(EnterInfoManuallyActivity.this, SelectCategoryActivity.class);
                    startActivity(intent);
                    // finishAffinity closes this activity and the ones below it in the task,
                    // leaving the category screen alone on top.
                    finishAffinity();
                    dialog.cancel();
                }
            });

            alertDialog.setNegativeButton(getString(R.string.text_send_another), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Closing only this screen returns to the activity beneath it in the back
                    // stack.
                    finish();
                    dialog.cancel();
                }
            });
            alertDialog.show();
            isSendClicked = false;
        }
    }

    /**
     * Given to the connection snackbar so that a retry repeats the presenter call with the values
     * stored by the last send press.
     */
    OnClickInterface onRetryRecepient = new OnClickInterface() {
        @Override
        public void onClick() {
            callRecepientApi();
        }
    };

    /**
     * Uses the email, phoneNumber and name fields saved by btnSendClick, not fresh text from the
     * inputs.
     */
    private void callRecepientApi() {
        getRecepientPresenterImpl.getRecepient(email, phoneNumber, name, sourceId, userId);
    }

    @Override
    public void onGetRecepientSuccess(String recepeintId) {

        // Stored first because replaceBody and replaceMessage both read it.
        recepientId = recepeintId;
        if (isForEmail) {

            String replaceBody = replaceBody();
            // For example, a subject 'Hi @@PROSPECTNAME@@' with name 'Test' becomes 'Hi Test'.
            String replacedSubject = subject.replace("@@PROSPECTNAME@@", name);

            sendEmail(email, replaceBody, replacedSubject);
        } else {
            String replaceMessage = replaceMessage();
            sendSMS(phoneNumber, replaceMessage);
        }
    }

    /**
     * Shows the presenter's failure text in a snackbar; no outside app is opened, so isSendClicked
     * stays false.
     */
    @Override
    public void onGetRecepientUnSuccess(String message) {
        SnackNotify.showMessage(message, coordinateLayout);
    }

    /**
     * The snackbar's retry action runs onRetryRecepient.
     */
    @Override
    public void internetError() {
        SnackNotify.checkConnection(onRetryRecepient, coordinateLayout);
    }
}
