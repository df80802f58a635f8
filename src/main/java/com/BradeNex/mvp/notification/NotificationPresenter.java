/*
 * Two ways to load notifications: fetch them from the server, or read stored ones.
 */
package com.BradeNex.mvp.notification;

public interface NotificationPresenter {
    void getNotifications();
    void getNotificationFromDb();
}
