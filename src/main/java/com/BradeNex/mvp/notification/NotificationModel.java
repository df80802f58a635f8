/*
 * Carries one notification's values as the constructor gives them: the local row id, the server's
 * notification id, the text, a status number and the date string, with getters for the row id,
 * text and date.
 */
package com.BradeNex.mvp.notification;

/**
 * One stored notification; id is its local row id.
 */
public class NotificationModel {
    int id;
    int notificationId;
    String message;
    int status;
    String date;

    public NotificationModel(int id, int notificationId, String message, int status, String date) {
        this.id = id;
        this.notificationId = notificationId;
        this.message = message;
        this.status = status;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
