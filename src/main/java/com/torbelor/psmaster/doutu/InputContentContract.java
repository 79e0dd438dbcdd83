/*
 * Pairs the text-input view, which shows text, toggles its confirm action and shows toasts, with a
 * presenter told of each text change.
 */
package com.torbelor.psmaster.doutu;

public class InputContentContract {
    public interface View extends IView<Presenter>, IShowToastView {
        void showText(String text);

        void setConfirmEnabled(boolean enabled);
    }

    public interface Presenter extends IPresenter {
        void onTextChanged(String text);
    }
}
