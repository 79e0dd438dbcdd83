/*
 * Holds the label, click listener, text color and background color of one pop-up menu button, read
 * through getters.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

/**
 * 弹出菜单中的按钮
 */
public class PopButton {
    private String text;               // 按钮的文字内容
    private View.OnClickListener clickListener;

    private int textColor;

    private int backgroundColor;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
