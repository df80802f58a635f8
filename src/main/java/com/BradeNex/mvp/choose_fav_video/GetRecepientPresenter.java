package com.BradeNex.mvp.choose_fav_video;

/**
 * Interface to manage all background methods and functions.
 */
public interface GetRecepientPresenter {

    void getRecepient(String type, String data, String phone, int productId, int brandId);

}
