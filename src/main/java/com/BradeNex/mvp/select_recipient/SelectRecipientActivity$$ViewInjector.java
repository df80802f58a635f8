/*
 * Binds the select-recipient layout to its activity. It looks up each required view in the source,
 * stores two of them in activity fields, and attaches click listeners that forward to the
 * activity's handler methods. inject must run after the layout is set and before the fields or
 * handlers are used. reset clears only the stored fields and leaves the listeners on the views.
 */
package com.BradeNex.mvp.select_recipient;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.BradeNex.R;

public class SelectRecipientActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a missing id fails at once with the quoted description
     * rather than leaving a null field or an unwired click.
     */
    public static void inject(ButterKnife.Finder finder, final SelectRecipientActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.coordinateLayout, "field 'coordinateLayout'");
        target.coordinateLayout = (CoordinatorLayout) view;
        // imgViewSetting is both stored and made clickable, because its click handler passes the
        // stored view to the popup menu helper.
        view = finder.findRequiredView(source, R.id.imgViewSetting, "field 'imgViewSetting' and method 'imgViewSettingClick'");
        target.imgViewSetting = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.imgViewSettingClick();
                    }
                }
        );
        // The back, notification, contacts and manual-entry views are only wired to handlers and
        // never stored, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.imgViewBack, "method 'imgViewBackClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.imgViewBackClick();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.imgViewNotification, "method 'showNotifications'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.showNotifications();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.llayContacts, "method 'llayContactsClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.llayContactsClick();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.frmLayoutManually, "method 'frmLayoutManuallyClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.frmLayoutManuallyClick();
                    }
                }
        );
    }

    /**
     * Nulls the two stored view references; the click listeners set in inject stay attached to
     * their views.
     */
    public static void reset(SelectRecipientActivity target) {
        target.coordinateLayout = null;
        target.imgViewSetting = null;
    }
}
