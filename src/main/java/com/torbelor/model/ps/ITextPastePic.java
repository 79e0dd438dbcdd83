/*
 * Contract for a text layer: its text, its text, display, base, override, background and stroke
 * colors, an optional border, a stroke width, and a Paint built for drawing it.
 */
package com.torbelor.model.ps;

import android.graphics.Paint;

public interface ITextPastePic extends IPastePic {
    String getText();
    void setText(String text);
    void setBorder(boolean bold);
    Paint createPaint();
    void setTextColor(int color);
    int getTextColor();
    int getDisplayColor();
    boolean hasBorder();
    int getBackgroundColor();
    void setBackgroundColor(int color);
    void setBaseTextColor(int color);
    void setTextColorOverride(int color);
    int getStrokeWidth();
    /**
     * Color of the outline drawn while hasBorder is true.
     */
    int getStrokeColor();
    void setStrokeColor(int color);
}
