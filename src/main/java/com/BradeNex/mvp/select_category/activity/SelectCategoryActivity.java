/*
 * Shows brands in a two-column grid filled from a presenter, and keeps a notification-count badge
 * in the header. onCreate injects the views, hides the back button, styles the title, configures
 * the grid and starts the category request. onResume asks the notification presenter for a count
 * each time the screen returns. The presenters answer through the SelectCategoryView and
 * NotificationView callbacks: success fills the grid or the badge, failure shows a snackbar
 * message or hides the badge, and connection errors show a snackbar whose retry reruns only the
 * request that failed.
 */
package com.BradeNex.mvp.select_category.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.BradeNex.R;
import com.BradeNex.common.database.DatabaseHelper;
import com.BradeNex.common.helpers.FontHelper;
import com.BradeNex.common.helpers.SettingMenuHelper;
import com.BradeNex.common.interfaces.OnClickInterface;
import com.BradeNex.common.utility.SnackNotify;
import com.BradeNex.mvp.notification.NotificationActivity;
import com.BradeNex.mvp.notification.NotificationModel;
import com.BradeNex.mvp.notification.NotificationPresenterImpl;
import com.BradeNex.mvp.notification.NotificationView;
import com.BradeNex.mvp.select_category.adapter.SelectCategoryAdapter;
import com.BradeNex.mvp.select_category.model.BrandItem;
import com.BradeNex.mvp.select_category.presenter.SelectCategoryPresenterImpl;
import com.BradeNex.mvp.select_category.view.SelectCategoryView;

import java.util.ArrayList;

public class SelectCategoryActivity extends AppCompatActivity implements SelectCategoryView,NotificationView {

    @InjectView(R.id.txtViewSelectCategory)
    TextView txtViewSelectCategory;

    @InjectView(R.id.recyclerViewSelectCategory)
    RecyclerView recyclerViewSelectCategory;

    @InjectView(R.id.coordinatorLayoutSelectCategory)
    CoordinatorLayout coordinatorLayoutSelectCategory;

    GridLayoutManager gridLayoutManager;

    SelectCategoryPresenterImpl selectCategoryPresenterImpl;

    // for notifications api
    NotificationPresenterImpl notificationPresenterImpl;

    @InjectView(R.id.imgViewSetting)
    ImageView imgViewSetting;

    @InjectView(R.id.imgViewBack)
    ImageView imgViewBack;

    @InjectView(R.id.txtViewBadge)
    TextView txtViewBadge;

    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        ButterKnife.inject(this);
        // A GONE view receives no clicks, so imgViewBackClick is not reachable from this screen
        // while the button stays hidden.
        imgViewBack.setVisibility(View.GONE);
        setFont();
        setLayoutManager();
        // This runs after setLayoutManager, so the grid is already configured when the success
        // callback later sets the adapter.
        getSelectCategoryApi();

        // The presenter must exist before onResume, which always follows onCreate and dereferences
        // it through getNotifications.
        notificationPresenterImpl = new NotificationPresenterImpl(this,this);
        databaseHelper = new DatabaseHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This repeats on each return to the foreground, so the badge is refreshed after the user
        // comes back from NotificationActivity.
        getNotifications();
    }

    private void getNotifications(){
        notificationPresenterImpl.getNotifications();
    }
    @OnClick(R.id.imgViewBack)
    public void imgViewBackClick(){
        onBackPressed();
    }

    @OnClick(R.id.imgViewSetting)
    public void imgViewSettingClick(){
        SettingMenuHelper.showPopUpMenu(imgViewSetting,this);
    }

    @OnClick(R.id.imgViewNotification)
    public void showNotifications(){
        Intent intent = new Intent(this,NotificationActivity.class);
        startActivity(intent);
    }
    // grid layout with nested scrolling disabled
    private void setLayoutManager() {
        // A span count of 2 puts two brand tiles in each row. For example, 5 brands fill three
        // rows, and the last row holds one tile.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerViewSelectCategory.setLayoutManager(gridLayoutManager);
        recyclerViewSelectCategory.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the grid does not pass scroll events to an enclosing
        // scrolling parent.
        recyclerViewSelectCategory.setNestedScrollingEnabled(false);
        // This declares that adapter content changes do not alter the RecyclerView's own size,
        // which lets it skip relayout of itself on such changes.
        recyclerViewSelectCategory.setHasFixedSize(true);
    }

    // setting font
    private void setFont() {
        FontHelper.setFontFace(txtViewSelectCategory, FontHelper.FontType.FONT_PROXIMA_NOVA_SEMIBOLD, this);
    }

    // get select category api
    private void getSelectCategoryApi() {
        // A new presenter is built on every call, including each retry through
        // onRetrySelectCategory.
        selectCategoryPresenterImpl = new SelectCategoryPresenterImpl(this, this);
        selectCategoryPresenterImpl.selectCategory();
    }

    @Override
    public void getSearchCategorySuccess(ArrayList<BrandItem> brandItemArrayList) {
        setAdapter(brandItemArrayList);
    }

    /**
     * Each successful response replaces any earlier adapter with a new one built over the received
     * list.
     */
    private void setAdapter(ArrayList<BrandItem> brandItemArrayList) {
        SelectCategoryAdapter selectCategoryAdapter = new SelectCategoryAdapter(this, brandItemArrayList);
        recyclerViewSelectCategory.setAdapter(selectCategoryAdapter);
    }

    @Override
    public void getSearchCategoryUnsuccess(String message) {
        SnackNotify.showMessage(message, coordinatorLayoutSelectCategory);
    }

    @Override
    public void internetErrorNoti() {
        SnackNotify.checkConnection(onRetryNotification,coordinatorLayoutSelectCategory);
    }

    /**
     * The count is shown as given, so a count of 0 still makes the badge visible with the text
     * "0".
     */
    @Override
    public void getNotificationSuccess(int notificationCount) {
        txtViewBadge.setVisibility(View.VISIBLE);
        txtViewBadge.setText(String.valueOf(notificationCount));
    }

    @Override
    public void getNotificationUnsuccess(String message) {
        // INVISIBLE keeps the badge's layout space, unlike GONE, so the header keeps its
        // arrangement when no count is available.
        txtViewBadge.setVisibility(View.INVISIBLE);
    }

    @Override
    public void internetError() {
        SnackNotify.checkConnection(onRetrySelectCategory,coordinatorLayoutSelectCategory);
    }

    @Override
    public void getNotificationFromDbSuccess(ArrayList<NotificationModel> arrayListNotifications) {

    }

    @Override
    public void getNotificationFromDbUnSuccess(String messges) {

    }

    /**
     * The connection snackbar in internetError runs this retry, which restarts the category
     * request.
     */
    OnClickInterface onRetrySelectCategory = new OnClickInterface() {
        @Override
        public void onClick() {
            getSelectCategoryApi();
        }
    };

    /**
     * The connection snackbar in internetErrorNoti runs this retry, which asks for the
     * notification count again.
     */
    OnClickInterface onRetryNotification = new OnClickInterface() {
        @Override
        public void onClick() {
            getNotifications();
        }
    };
}
