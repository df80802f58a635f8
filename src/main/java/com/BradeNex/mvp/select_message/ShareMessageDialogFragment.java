/*
 * Shows a full-width dialog with no title that offers ways to send a message for one source:
 * preview it, pick recipients for text or email, or hand it to the system share sheet. The
 * subject, body, SMS text, preview URL and source id are read from the fragment arguments in
 * onActivityCreated, and each click handler passes them on in an Intent. Butter Knife binds the
 * views and click handlers in onCreateView, before the arguments are read.
 */
package com.BradeNex.mvp.select_message;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.requestresponse.Const;
import com.BradeNex.common.session.UserSession;
import com.BradeNex.mvp.PreviewMessage.PreviewMessageActivity;
import com.BradeNex.mvp.select_recipient.SelectRecipientActivity;

public class ShareMessageDialogFragment extends DialogFragment {
    @InjectView(R.id.llayPreview)
    LinearLayout llayPreview;
    /**
     * The empty-string defaults mean the handlers pass "" rather than null when there are no
     * arguments.
     */
    String message = "", body = "", subject = "", previewUrl = "";
    int sourceId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content is set, which is why this
        // is done at creation and not in onStart.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then the window size
        // is left alone.
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_share_message, container, false);
        ButterKnife.inject(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            subject = args.getString("emailSubject", "");
            body = args.getString("emailBody", "");
            message = args.getString("smsMessage", "");
            previewUrl = args.getString("previewUrl", "");
            // A missing source id becomes 0 and is passed on unchanged.
            sourceId = args.getInt("sourceID", 0);
        }
    }

    @OnClick(R.id.llayPreview)
    public void llayPreviewClick() {
        Intent intent = new Intent(getActivity(), PreviewMessageActivity.class);
        intent.putExtra("previewUrl", previewUrl);
        startActivity(intent);
    }

    @OnClick(R.id.imgViewClose)
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.llaySendText)
    public void llaySendTextClick() {
        Intent intent = new Intent(getActivity(), SelectRecipientActivity.class);
        intent.putExtra("emailBody", body);
        // The text and email handlers differ only in this KEY_TYPE value.
        intent.putExtra(Const.KEY_TYPE, Const.KEY_TYPE_CONTACT);
        intent.putExtra("smsMessage", message);
        intent.putExtra("emailSubject", subject);
        intent.putExtra("sourceID", sourceId);
        startActivity(intent);
    }

    @OnClick(R.id.llayEmail)
    public void llayEmailClick() {
        Intent intent = new Intent(getActivity(), SelectRecipientActivity.class);
        intent.putExtra("emailBody", body);
        intent.putExtra(Const.KEY_TYPE, Const.KEY_TYPE_EMAIL);
        intent.putExtra("smsMessage", message);
        intent.putExtra("emailSubject", subject);
        intent.putExtra("sourceID", sourceId);
        startActivity(intent);
    }

    @OnClick(R.id.llayShareSocial)
    public void llayShareSocialClick() {
        shareOnSocialMedia();
    }

    public void shareOnSocialMedia() {
        UserSession userSession = new UserSession(getActivity());
        // Every "@@ID@@" becomes the session user id, and "@@MobileAppRecipientID@@" is removed
        // because this path has no recipient. For example, "u=@@ID@@&r=@@MobileAppRecipientID@@"
        // with user id 42 becomes "u=42&r=".
        String finalSmsMessage = message.replace("@@ID@@", userSession.getUserId())
                .replace("@@MobileAppRecipientID@@", "");
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, finalSmsMessage);
        // createChooser shows the app picker every time, even if a default app is set for
        // text/plain.
        startActivity(Intent.createChooser(sharingIntent, "Share"));
    }
}
