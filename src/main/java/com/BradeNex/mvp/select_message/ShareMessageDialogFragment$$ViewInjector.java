/*
 * Connects the share dialog's layout to ShareMessageDialogFragment. It stores the preview layout
 * in llayPreview and attaches a click listener to each of five required views, and each listener
 * forwards to one fragment method: preview, close, send text, email or social share. Every id must
 * exist in the inflated view, or findRequiredView fails.
 */
package com.BradeNex.mvp.select_message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.BradeNex.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ShareMessageDialogFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ShareMessageDialogFragment target, Object source) {    View view;
        view = finder.findRequiredView(source, R.id.llayPreview, "field 'llayPreview' and method 'llayPreviewClick'");
    target.llayPreview = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.llayPreviewClick();
        }
      });
    // The close button is not kept in a field, so only its listener is attached.
    view = finder.findRequiredView(source, R.id.imgViewClose, "method 'closeDialog'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.closeDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.llaySendText, "method 'llaySendTextClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.llaySendTextClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llayEmail, "method 'llayEmailClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.llayEmailClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llayShareSocial, "method 'llayShareSocialClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.llayShareSocialClick();
        }
      });
  }

  /**
   * Only the one stored field is cleared; the click listeners stay on their views.
   */
  public static void reset(ShareMessageDialogFragment target) {    target.llayPreview = null;
  }
}
