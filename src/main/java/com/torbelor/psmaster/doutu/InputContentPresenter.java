package com.torbelor.psmaster.doutu;

import android.text.TextUtils;

public class InputContentPresenter implements InputContentContract.Presenter {
    private final InputContentContract.View view;

    public InputContentPresenter(InputContentContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * The text is checked as it changes, so there is nothing to load at the start and no work
     * left to cancel at the stop.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /**
     * Keeps at most 16 code points. Longer input is cut back to 16 through showText and a toast is
     * shown.
     */
    @Override
    public void onTextChanged(String text) {
        // Counting is by code point, not char, so a surrogate pair counts as one character.
        UTF16SupportString s = new UTF16SupportString(text);
        int textCount = s.codePointCount();

        int maxTextCount = 16;
        if (textCount > maxTextCount) {
            StringBuilder truncatedText = new StringBuilder();
            for (int i = 0; i < maxTextCount; i++) {
                truncatedText.append(s.codePointToString(i));
            }

            view.showText(truncatedText.toString());

            view.showToast("暂时只支持16个字以内");
        }

        // Uses the text as received, not the truncated text.
        view.setConfirmEnabled(!TextUtils.isEmpty(text));
    }

}
