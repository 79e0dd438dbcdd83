/*
 * An ImageSpan whose draw shifts the drawable vertically by an amount worked out from the paint's
 * font metrics and the drawable's height.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

class CustomImageSpan extends ImageSpan {
    public CustomImageSpan(Context context, int id) {
        super(context, id);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        //调整文本中图片的垂直偏移量
        Drawable drawable = getDrawable();
        canvas.save();
        int halfIconHeight = drawable.getIntrinsicHeight() / 2;
        int fontTop = paint.getFontMetricsInt().top;
        int fontBottom = paint.getFontMetricsInt().bottom;
        // Puts the drawable's bottom at the line bottom, raised by half the font height less half
        // the icon: bottom 100, bounds bottom 40, font top -30 and bottom 10 give 100 - 40 - (20 -
        // 20) = 60.
        canvas.translate(x, bottom - drawable.getBounds().bottom -
                (((fontBottom - fontTop) / 2) - halfIconHeight));
        drawable.draw(canvas);
        canvas.restore();
    }
}
