/*
 * Callbacks through which the recipient lookup reports success, failure or no network.
 */
package com.BradeNex.mvp.choose_fav_video;

public interface GetRecepientView {
    public void onGetRecepientSuccess(String recipientId);

    public void onGetRecepientUnSuccess(String message);

    public void internetError();
}
