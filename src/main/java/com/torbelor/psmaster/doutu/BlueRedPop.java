/*
 * Draws white text over a two-tone square on a 300-unit template scaled to the canvas. The top is
 * red with a blue lower half, and the colours swap while the time value is between 0.4 and 0.9.
 * The constructor splits the text into code points and fixes the row count and top offset.
 * prepare() creates the Paint, so it must run before drawText, which reads that Paint.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 画「蓝红闪」的文字
 */

public class BlueRedPop implements IAnimateText  {

    private final Context context;
    private final String text;
    /**
     * One string per code point as split by UTF16SupportString, so each entry is drawn and
     * measured as one character.
     */
    private final List<String> characters;
    private final int charCount;
    private final int redColor;
    private final int blueColor;

    // 每行高度
    private static final int LINE_HEIGHT = 37;
    // 行间距
    private static final int VERTICAL_SPACING = 10;
    // 每字横向间距
    private static final int HORIZONTAL_SPACING = 0;
    // 至多4字
    private static final int MAX_LINE_CHARACTER_COUNT = 4;
    // 字符距离顶部的高度
    private int top;

    private int lineCount;
    private Paint paint;

    // 原始模板图片的尺寸
    private static final int BASE_WIDTH_HEIGHT = 300;
    private static final int SPEED = 25;

    public BlueRedPop(Context context, String text) {
        this.context = context;
        this.text = text;

        characters = new ArrayList<>();
        UTF16SupportString u16s = new UTF16SupportString(text);
        for (int i = 0; i < u16s.codePointCount(); i++) {
            characters.add(u16s.codePointToString(i));
        }

        charCount = characters.size();

        // Rows hold four characters each: 1 to 4 characters give one row, 5 to 8 give two, 9 to 12
        // give three, and 13 or more give four. An empty text still counts as one row.
        if (charCount < 5) {
            lineCount = 1;
        } else if (charCount < 9) {
            lineCount = 2;
        } else if (charCount < 13) {
            lineCount = 3;
        } else {
            lineCount = 4;
        }

        // 单双行行间距有所区别
        int lineCountToUse = lineCount % 2 == 0 ? lineCount : lineCount + 1;
        // Odd row counts are rounded up to even first. One or two rows give 2 × (37 + 10) = 94, so
        // top = (300 − 94) / 2 = 103. Three or four rows give 188, so top = 56.
        int textHeight = LINE_HEIGHT * lineCountToUse
                + VERTICAL_SPACING * lineCountToUse;
        top = (BASE_WIDTH_HEIGHT - textHeight) / 2;

        redColor = context.getResources().getColor(R.color.shake_red);
        blueColor = context.getResources().getColor(R.color.shake_blue);
    }

    @Override
    public void drawText(Canvas canvas, float currentTime) {
        // Ratio of canvas width to template size, e.g. a 600-pixel canvas gives suit = 2 and a
        // 74-pixel text size.
        float suit = canvas.getWidth() / (float) BASE_WIDTH_HEIGHT;
        paint.setTextSize(LINE_HEIGHT * suit);

        float progress = currentTime;
        if (progress < 0.4 || progress > 0.9) {
            canvas.drawColor(redColor);
            paint.setColor(blueColor);
            canvas.drawRect(0, BASE_WIDTH_HEIGHT * suit / 2, BASE_WIDTH_HEIGHT * suit, BASE_WIDTH_HEIGHT * suit, paint);
        } else {
            canvas.drawColor(blueColor);
            paint.setColor(redColor);
            canvas.drawRect(0, BASE_WIDTH_HEIGHT * suit / 2, BASE_WIDTH_HEIGHT * suit, BASE_WIDTH_HEIGHT * suit, paint);
        }
        paint.setColor(Color.WHITE);

        int rowY = 0, startX = 0;
        for (int index = 0; index < charCount; index++) {
            if (index % MAX_LINE_CHARACTER_COUNT == 0) {
                // Each row is centred on the width of min(4, charCount) cells of 37 units, e.g. 3
                // characters start at (300 − 111) / 2 = 94.5 units, and longer texts start at 76.
                startX = (int) ((BASE_WIDTH_HEIGHT - Math.min(MAX_LINE_CHARACTER_COUNT, charCount)
                        * (LINE_HEIGHT + HORIZONTAL_SPACING)) * suit / 2);
                // Row n starts at top + 47n units, and subtracting the negative ascent turns that
                // top edge into a baseline.
                rowY = (int) ((top + (index / MAX_LINE_CHARACTER_COUNT)
                        * (LINE_HEIGHT + VERTICAL_SPACING)) * suit - paint.ascent());
            }

            canvas.drawText(characters.get(index), startX, rowY, paint);
            // Advances by each glyph's measured width, not by the fixed 37-unit cell used for
            // centring.
            startX += paint.measureText(characters.get(index));
        }

    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);

        long startTime = System.currentTimeMillis();

        // A single-item Observable carrying the 300 base size for both dimensions and SPEED.
        return Observable.just(new AnimateTextInfo(100, startTime,
                BASE_WIDTH_HEIGHT, BASE_WIDTH_HEIGHT, SPEED));
    }
}
