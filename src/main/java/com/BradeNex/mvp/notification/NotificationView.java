/*
 * Callbacks for the notification presenter: server fetch results, no network, and the database
 * list.
 */
package com.BradeNex.mvp.notification;

import java.util.ArrayList;

public interface NotificationView {
    void getNotificationSuccess(int notificationCount);
    void getNotificationUnsuccess(String msg);
    void internetErrorNoti();
    void getNotificationFromDbSuccess(ArrayList<NotificationModel> arrayListNotifications);
    void getNotificationFromDbUnSuccess(String msg);
}
