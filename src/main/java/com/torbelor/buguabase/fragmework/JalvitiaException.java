/*
 * An unchecked exception that carries a string resource id instead of message text, so the view
 * can show the user a localized hint.
 */
package com.torbelor.buguabase.fragmework;

import android.support.annotation.StringRes;

/**
 * 带有提示文字资源的异常，视图用 {@link #getMessageRes()} 显示给用户
 */
public class JalvitiaException extends RuntimeException {
    @StringRes
    private final int messageRes;

    /**
     * The no-argument superclass constructor runs, so getMessage() returns null. The text exists
     * only through messageRes.
     */
    public JalvitiaException(@StringRes int messageRes) {
        this.messageRes = messageRes;
    }

    /**
     * @return 提示文字的资源 id
     */
    @StringRes
    public int getMessageRes() {
        return messageRes;
    }
}
