package com.BradeNex.mvp.choose_fav_video;

/**
 * Interface to manage all background methods and functions.
 */
public interface GetRecepientPresenter {

    void getRecepient(String email, String phoneNumber, String name, int sourceId, int userId);

}
