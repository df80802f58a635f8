/*
 * Shows a web page whose address comes from the launching intent's "previewUrl" extra. onCreate
 * binds the views, turns on script, zoom and wide-viewport settings, loads the page and shows a
 * progress indicator until the page finishes; an empty address shows an alert dialog instead. The
 * pause, resume and destroy callbacks pass each lifecycle step on to the web view, catching a
 * NullPointerException if the field is already null.
 */
package com.BradeNex.mvp.PreviewMessage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.helpers.AlertDialogHelper;
import com.BradeNex.common.helpers.Progress;

public class PreviewMessageActivity extends AppCompatActivity {

    /*
    Binding views Using ButterKnife.
    */
    @InjectView(R.id.webViewPreview)
    WebView webViewPreview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_message);
        // Must come after setContentView so that the web view and back text exist in the inflated
        // layout when they are bound.
        ButterKnife.inject(this);
        String previewUrl = getIntent().getStringExtra("previewUrl");
        // An empty address skips all web view setup and goes straight to the alert.
        if (previewUrl.length() > 0) {
            webViewPreview.getSettings().setJavaScriptEnabled(true);
            webViewPreview.getSettings().setLoadWithOverviewMode(true);
            webViewPreview.getSettings().setUseWideViewPort(true);
            webViewPreview.getSettings().setSaveFormData(true);
            webViewPreview.getSettings().setBuiltInZoomControls(true);
            webViewPreview.loadUrl(previewUrl);
            Progress.start(this);
            // The client is attached after loadUrl has been called, and its onPageFinished stops
            // the progress indicator started just above.
            webViewPreview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        if (webViewPreview != null) {
                            webViewPreview.setVisibility(View.VISIBLE);
                            super.onPageFinished(view, url);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // The indicator is stopped even when the null check skips the visibility
                    // change.
                    Progress.stop();
                }
            });
        } else {
            AlertDialogHelper.showAlertDialogForFinish(PreviewMessageActivity.this, "No video found.");
        }
    }

    /*
    Method To back to previous activity
    And Butter knife view bind is use for @Onclick
    */
    @OnClick(R.id.txtBackToSend)
    public void txtBackToSendClick() {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            webViewPreview.onPause();
            // pauseTimers pauses timers for every web view in the app, so onResume has to call
            // resumeTimers to undo it.
            webViewPreview.pauseTimers();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            webViewPreview.resumeTimers();
            webViewPreview.onResume();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            webViewPreview.goBack();
            webViewPreview.destroy();
            // Clearing the field makes the null check in onPageFinished skip work if that callback
            // arrives after destroy.
            webViewPreview = null;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }



}
