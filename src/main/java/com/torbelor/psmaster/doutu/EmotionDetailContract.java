/*
 * Pairs the detail view with a presenter that is told which emotion is selected.
 */
package com.torbelor.psmaster.doutu;

interface EmotionDetailContract {
    interface View extends IView<Presenter>{

    }

    interface Presenter extends IPresenter{

        void selectEmotion(long onlineId);
    }
}
