package com.BradeNex.common.interfaces;

/**
 * Action handed to SnackNotify.checkConnection, run when the user taps retry.
 */
public interface OnClickInterface {
    void onClick();
}
