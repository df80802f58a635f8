/*
 * Binds the preview screen's views onto its activity. inject looks up the web view by id and
 * stores it in the target's field, then makes taps on the back text call txtBackToSendClick.
 */
package com.BradeNex.mvp.PreviewMessage;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class PreviewMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PreviewMessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webViewPreview, "field 'webViewPreview'");
    target.webViewPreview = (WebView) view;
    view = finder.findRequiredView(source, R.id.txtBackToSend, "method 'txtBackToSendClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.txtBackToSendClick();
        }
      }
    );
  }

  /**
   * Only the web view field is cleared, because the back text is reached only through its
   * listener.
   */
  public static void reset(PreviewMessageActivity target) {
    target.webViewPreview = null;
  }
}
