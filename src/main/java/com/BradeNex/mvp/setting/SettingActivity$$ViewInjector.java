/*
 * Binds a SettingActivity's layout views to its fields and wires click handlers by looking each id
 * up through a ButterKnife Finder against the given source. inject fills ten fields, gives one of
 * them a click listener, and attaches listeners to two more views; each listener forwards to a
 * method on the activity. reset clears only the fields that inject set. inject must run once the
 * views exist in source.
 */
package com.BradeNex.mvp.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class SettingActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a missing id fails at that point; the quoted
   * description only feeds the error text, naming the field or method that needed the view.
   */
  public static void inject(final ButterKnife.Finder finder, final SettingActivity target, Object source) {
    target.txtTitleSetting = (TextView) finder.findRequiredView(source, R.id.txtTitleSetting, "field 'txtTitleSetting'");
    target.rgCommissionsAndFoxxCash = (RadioGroup) finder.findRequiredView(source, R.id.rgCommissionsAndFoxxCash, "field 'rgCommissionsAndFoxxCash'");
    target.rgEventNotifications = (RadioGroup) finder.findRequiredView(source, R.id.rgEventNotifications, "field 'rgEventNotifications'");
    target.rgRecipientActivityAlerts = (RadioGroup) finder.findRequiredView(source, R.id.rgRecipientActivityAlerts, "field 'rgRecipientActivityAlerts'");
    target.rgPersonalContacts = (RadioGroup) finder.findRequiredView(source, R.id.rgPersonalContacts, "field 'rgPersonalContacts'");
    target.txtTitleCommission = (TextView) finder.findRequiredView(source, R.id.txtTitleCommission, "field 'txtTitleCommission'");
    target.txtTitleEvent = (TextView) finder.findRequiredView(source, R.id.txtTitleEvent, "field 'txtTitleEvent'");
    target.txtTitleRecipient = (TextView) finder.findRequiredView(source, R.id.txtTitleRecipient, "field 'txtTitleRecipient'");
    target.txtTitlePersonal = (TextView) finder.findRequiredView(source, R.id.txtTitlePersonal, "field 'txtTitlePersonal'");
    // One lookup serves both the field and its click handler, which is why the description names
    // both.
    View view = finder.findRequiredView(source, R.id.imgViewSetting, "field 'imgViewSetting' and method 'imgViewSettingClick'");
    target.imgViewSetting = (ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.imgViewSettingClick();
      }
    });
    ((android.view.View) finder.findRequiredView(source, R.id.imgViewBack, "method 'imgViewBackClick'")).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.imgViewBackClick();
      }
    });
    ((android.view.View) finder.findRequiredView(source, R.id.imgViewNotification, "method 'showNotifications'")).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.showNotifications();
      }
    });
  }

  /**
   * Nulls the ten view fields so the activity stops referencing its views; listeners attached by
   * inject stay on the views.
   */
  public static void reset(SettingActivity target) {
    target.txtTitleSetting = null;
    target.rgCommissionsAndFoxxCash = null;
    target.rgEventNotifications = null;
    target.rgRecipientActivityAlerts = null;
    target.rgPersonalContacts = null;
    target.txtTitleCommission = null;
    target.txtTitleEvent = null;
    target.txtTitleRecipient = null;
    target.txtTitlePersonal = null;
    target.imgViewSetting = null;
  }
}
