/*
 * Slides the whole text leftwards across the canvas in five stacked pill-shaped white boxes. Each
 * row takes its top, speed, font size and padding from the parallel static arrays at the same
 * index. The paints and the reused RectF are built in the constructor, so prepare() only reports
 * the duration. drawText() turns the frame fraction into elapsed time and draws every row.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import rx.Observable;

/**
 * 多个文字框依次从右往左横跨出。
 */
public class AnimateTextMultiAcross implements IAnimateText {

    private final long duration;
    private final String text;
    private float scale;

    private RectF boxRect;
    private TextPaint fillPaint;
    private TextPaint strokePaint;

    // 每一行样式之间的差异：起始高度、移动速度、字体大小、内边距
    private final static int[] startYs = new int[] { 14, 72, 111, 137, 150 };
    private final static int[] speeds = new int[] { 322, 483, 568, 240, 304 };
    private final static int[] fontSizes = new int[] { 40, 30, 25, 25, 25 };
    private final static int[] paddings = new int[] { 22, 22, 18, 18, 18 };

    public AnimateTextMultiAcross(Context context, String text) {
        this.text = text;
        // Duration grows by 100 per UTF-16 unit, e.g. four units give 1800.
        duration = text.length() * 100 + 1400;

        boxRect = new RectF();
        fillPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f);
    }

    @Override
    public void drawText(Canvas canvas, float percent) {
        // Stored per frame because drawRow() reads it for every size and offset.
        scale = canvas.getWidth() / 300f;

        float now = percent * duration;
        for (int i = 0; i < 5; ++i) {
            drawRow(canvas, i, now);
        }
    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        AnimateTextInfo info = new AnimateTextInfo(duration, System.currentTimeMillis(), 300, 200);

        return Observable.just(info);
    }

    private void drawRow(Canvas canvas, int i, float now) {
        fillPaint.setTextSize(fontSizes[i] * scale);
        strokePaint.setTextSize(fontSizes[i] * scale);
        float textWidth = fillPaint.measureText(text);
        // Example for row 0: font 40 and padding 22 give horizontal padding 46 and box height 40 +
        // 13 = 53 units; a corner radius of half the height rounds the ends.
        float horizontalPadding = ((paddings[i] * 2) + 2) * scale;
        int verticalPadding = (paddings[i] / 2) + 2;
        float boxHeight = (fontSizes[i] + verticalPadding) * scale;

        // Each box starts at the right edge and moves left by speed units per 1000 of elapsed
        // time; after 1000, row 0 is at 300 - 322 = -22 units, already partly off screen.
        boxRect.left = (canvas.getWidth() - (speeds[i] * scale * now / 1000));
        boxRect.top = startYs[i] * scale;
        boxRect.right = boxRect.left + (textWidth + horizontalPadding);
        boxRect.bottom = boxRect.top + boxHeight;

        fillPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(boxRect, boxHeight / 2, boxHeight / 2, fillPaint);

        fillPaint.setColor(Color.BLACK);
        canvas.drawText(text, boxRect.left + paddings[i] * scale, boxRect.top + paddings[i] * scale / 5 - fillPaint.ascent(), fillPaint);

        // Insets by 2 pixels so the 2-pixel black outline lies inside the white fill.
        boxRect.left += 2;
        boxRect.top += 2;
        boxRect.right -= 2;
        boxRect.bottom -= 2;
        strokePaint.setColor(Color.BLACK);
        canvas.drawRoundRect(boxRect, boxHeight / 2, boxHeight / 2, strokePaint);
    }
}
