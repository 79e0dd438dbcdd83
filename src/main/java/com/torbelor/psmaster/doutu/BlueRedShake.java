/*
 * Draws the text in blue on red or in red on blue, swapping while the time value is between 0.4
 * and 0.9, on a 300-unit square scaled to the canvas. Texts of up to four code points are drawn as
 * one centred string. Longer texts go four characters to a row in a block that starts at top.
 * prepare() creates the Paint and must run before drawText.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 画「蓝红闪」的文字
 */

public class BlueRedShake implements IAnimateText  {
    private final Context context;
    private final String text;
    private final List<String> characters;
    private final int charCount;
    private final int redColor;
    private final int blueColor;

    // 字符距离顶部的高度
    private int top;
    private Paint paint;

    // 原始模板图片的尺寸
    private static final int BASE_WIDTH_HEIGHT = 300;
    // 少于5个字符时采用单行显示
    private boolean singleLine;
    private int lineCount;

    public BlueRedShake(Context context, String text) {
        this.context = context;
        this.text = text;

        characters = new ArrayList<>();
        UTF16SupportString u16s = new UTF16SupportString(text);
        for (int i = 0; i < u16s.codePointCount(); i++) {
            characters.add(u16s.codePointToString(i));
        }

        charCount = characters.size();
        singleLine = charCount < 5;
        if (charCount < 5) {
            lineCount = 1;
        } else if (charCount < 9) {
            lineCount = 2;
        } else if (charCount < 13) {
            lineCount = 3;
        } else {
            lineCount = 4;
        }

        // Rows are packed without rounding: 37 units each plus 10 between rows. Two rows give 84
        // and top = 108, three give 131 and top = 84, and four give 178 and top = 61.
        int textHeight = LINE_HEIGHT * lineCount
                + VERTICAL_SPACING * (lineCount - 1);
        top = (BASE_WIDTH_HEIGHT - textHeight) / 2;

        redColor = context.getResources().getColor(R.color.shake_red);
        blueColor = context.getResources().getColor(R.color.shake_blue);
    }

    // 每行高度
    private static final int LINE_HEIGHT = 37;
    // 行间距
    private static final int VERTICAL_SPACING = 10;
    // 每字横向间距
    private static final int HORIZONTAL_SPACING = 0;
    // 至多4字
    private static final int MAX_LINE_CHARACTER_COUNT = 4;
    /**
     * Measured with the current Paint as the width of a full row, so every row, short ones
     * included, starts at the same x.
     */
    private static final String MAX_LINE_WIDTH_TEXT = "正正正正";

    @Override
    public void drawText(Canvas canvas, float currentTime) {
        float suit = canvas.getWidth() / (float) BASE_WIDTH_HEIGHT;
        paint.setTextSize(37 * suit);

        float progress = currentTime;

        if (progress < 0.4 || progress > 0.9) {
            canvas.drawColor(redColor);
            paint.setColor(blueColor);
        } else {
            canvas.drawColor(blueColor);
            paint.setColor(redColor);
        }

        if (singleLine) {
            // Centred on the measured width of the whole string. Vertically the line's top sits at
            // (300 − 37) / 2 = 131.5 units before the ascent is added back.
            int startX = (int) (BASE_WIDTH_HEIGHT * suit - paint.measureText(text)) / 2;
            int baseY = (int) ((BASE_WIDTH_HEIGHT - LINE_HEIGHT) * suit / 2 - paint.ascent());

            canvas.drawText(text, startX, baseY, paint);
        } else {
            int rowY = 0, startX = 0;
            for (int index = 0; index < charCount; index++) {
                if (index % MAX_LINE_CHARACTER_COUNT == 0) {
                    // 居中
                    startX = (int) (BASE_WIDTH_HEIGHT * suit - paint.measureText(MAX_LINE_WIDTH_TEXT)) / 2;
                    // Row n begins at top + 47n units, and subtracting the negative ascent turns
                    // that edge into a baseline.
                    rowY = (int) ((top + (index / MAX_LINE_CHARACTER_COUNT) * (LINE_HEIGHT + VERTICAL_SPACING)) * suit - paint.ascent());
                }

                canvas.drawText(characters.get(index), startX, rowY, paint);
                startX += paint.measureText(characters.get(index));
            }
        }

    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setAntiAlias(true);

        long startTime = System.currentTimeMillis();

        return Observable.just(new AnimateTextInfo(100, startTime, BASE_WIDTH_HEIGHT, BASE_WIDTH_HEIGHT, 25));
    }
}
