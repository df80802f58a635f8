/*
 * Pairs the share-message screen's callback with the presenter request it issues.
 */
package com.BradeNex.mvp.select_message;

public interface ChooseMessagePresenter {
    interface View {
        void onInternetError();
    }

    interface Presenter {
        void getSourceMessage(String sourceId);
    }
}
