/*
 * Shows the current user's stored notifications in a vertical list. onCreate binds the views,
 * styles the title, builds a NotificationPresenterImpl and hides the header's notification icon
 * and badge. It then asks the presenter to load notifications from the local database and sets the
 * list's layout manager. The presenter answers through the NotificationView callbacks, and only
 * the database success callback and the server failure callback change the screen. The back icon
 * closes the screen and the settings icon opens the shared settings pop-up menu.
 */
package com.BradeNex.mvp.notification;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.helpers.FontHelper;
import com.BradeNex.common.helpers.SettingMenuHelper;
import com.BradeNex.common.utility.SnackNotify;

import java.util.ArrayList;

public class NotificationActivity extends AppCompatActivity implements NotificationView {

    @InjectView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @InjectView(R.id.txtTitleNotifications)
    TextView txtTitleNotifications;
    @InjectView(R.id.recyclerViewNotification)
    RecyclerView recyclerViewNotification;
    @InjectView(R.id.txtNoNotification)
    TextView txtNoNotification;
    @InjectView(R.id.txtViewBadge)
    TextView txtViewBadge;
    @InjectView(R.id.imgViewNotification)
    ImageView imgViewNotification;
    @InjectView(R.id.imgViewSetting)
    ImageView imgViewSetting;
    NotificationPresenterImpl notificationPresenterImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Binding has to come before setFont and the visibility calls below, because it fills the
        // view fields they use.
        ButterKnife.inject(this);
        setFont();
        // The presenter reads the user id from the session when it is built, so it must exist
        // before getNotifications runs.
        notificationPresenterImpl = new NotificationPresenterImpl(NotificationActivity.this, this);
        imgViewNotification.setVisibility(View.GONE);
        txtViewBadge.setVisibility(View.GONE);
        // The presenter may call getNotificationFromDbSuccess during this call, which sets the
        // adapter before the next line sets the layout manager.
        getNotifications();
        setLayoutManager();
    }

    private void getNotifications() {
        notificationPresenterImpl.getNotificationFromDb();
    }

    private void setLayoutManager() {
        recyclerViewNotification.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewNotification.setItemAnimator(new DefaultItemAnimator());
        recyclerViewNotification.setNestedScrollingEnabled(false);
    }

    private void setFont() {
        FontHelper.setFontFace(txtTitleNotifications, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, NotificationActivity.this);
    }

    @OnClick(R.id.imgViewBack)
    public void imgViewBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.imgViewSetting)
    public void imgViewSettingClick() {
        SettingMenuHelper.showPopUpMenu(imgViewSetting, NotificationActivity.this);
    }

    /**
     * Leaves the screen unchanged. The list is filled only through getNotificationFromDbSuccess.
     */
    @Override
    public void getNotificationSuccess(int count) {

    }

    @Override
    public void getNotificationUnsuccess(String msg) {
        // Shows the server's response text in a snackbar anchored to the coordinator layout.
        SnackNotify.showMessage(msg, coordinateLayout);
    }

    /**
     * Leaves the screen unchanged when the presenter finds no network.
     */
    @Override
    public void internetErrorNoti() {

    }

    @Override
    public void getNotificationFromDbSuccess(ArrayList<NotificationModel> arrayListNotifications) {
        // The list is shown and the empty message hidden only when there is at least one item. For
        // an empty list those views keep the visibility the layout gave them.
        if (arrayListNotifications.size() != 0) {
            txtNoNotification.setVisibility(View.GONE);
            recyclerViewNotification.setVisibility(View.VISIBLE);
        }
        // The adapter holds this same list object, so deletes made in the adapter remove items
        // from it directly.
        NotificationAdapter notificationAdapter = new NotificationAdapter(NotificationActivity.this, arrayListNotifications);
        recyclerViewNotification.setAdapter(notificationAdapter);
    }

    @Override
    public void getNotificationFromDbUnSuccess(String msg) {

    }
}
