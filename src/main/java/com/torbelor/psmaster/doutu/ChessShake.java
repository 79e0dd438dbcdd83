/*
 * Draws the text as a 4×4 board of 75-unit squares on a 300-unit canvas, one code point per
 * square, each square either black with white text or white with black text. The constructor
 * splits the text into code points and builds the board. prepare() must run before drawText
 * because it creates the paint and the text offsets. drawText scales everything by canvas width /
 * 300 and swaps the two colour groups while progress is between 0.4 and 0.9, so the checkerboard
 * inverts and then returns.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ChessShake implements IAnimateText{
    private final int charCount;
    private final Context context;
    private final List<String> chars;
    private final String text;
    private Paint paint;
    /**
     * One row per square: x and y of its top-left corner in 300-unit space, and its colour phase
     * (0 or 1).
     */
    private int[][] cells;

    // 文字绘制时的偏移值
    private int textOffsetX;
    private int textOffsetY;

    public ChessShake(Context context, String text) {
        this.context = context;
        this.text = text;
        chars = new ArrayList<String>();

        // Splitting by code point keeps characters outside the Basic Multilingual Plane, which
        // take two UTF-16 units, in a single square.
        UTF16SupportString utfStr = new UTF16SupportString(text);
        for (int i = 0; i < utfStr.codePointCount(); i++) {
            chars.add(utfStr.codePointToString(i));
        }

        charCount = chars.size();

        initCells();
    }

    @Override
    public  void drawText(Canvas canvas, float percentage){
        // Scale from the 300-unit design grid to pixels, e.g. a 600 px wide canvas gives 2.0, so
        // each square becomes 150 px.
        float radio = canvas.getWidth() / 300.0f;

        paint.setTextSize(37 * radio);

        // True for 0.4 <= percentage <= 0.9, e.g. 0.5 gives true and 0.95 gives false.
        boolean flag = !(percentage < 0.4 || percentage > 0.9);

        for (int i = 0; i < 16; i++) {
            // Phase-1 squares are black while the flag is set and phase-0 squares are black
            // otherwise, so the two groups trade colours at 0.4 and again after 0.9.
            if (flag == (cells[i][2] == 1)) {
                paint.setColor(Color.BLACK);
                canvas.drawRect(cells[i][0] * radio, cells[i][1] * radio, (cells[i][0] + 75) * radio, (cells[i][1] + 75) * radio, paint);
                // Only the first charCount squares get a character; with fewer than 16 code points
                // the rest stay blank, and characters past the sixteenth are never drawn.
                if (i < charCount) {
                    paint.setColor(Color.WHITE);
                    canvas.drawText(chars.get(i), (cells[i][0] + textOffsetX)*radio, (cells[i][1] + textOffsetY)*radio, paint);
                }
            } else {
                paint.setColor(Color.WHITE);
                canvas.drawRect(cells[i][0]*radio, cells[i][1]*radio, (cells[i][0] + 75)*radio, (cells[i][1] + 75)*radio, paint);
                if (i < charCount) {
                    paint.setColor(Color.BLACK);
                    canvas.drawText(chars.get(i), (cells[i][0] + textOffsetX)*radio, (cells[i][1] + textOffsetY)*radio, paint);
                }
            }
        }
    }


    @Override
    public Observable<AnimateTextInfo> prepare() {
        paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(37);
        paint.setAntiAlias(true);

        // Offsets are measured at the unscaled size 37 and later multiplied by radio, so they stay
        // in 300-unit space; the horizontal one centres the width of one sample glyph in the
        // 75-unit square.
        textOffsetX = (int) ((75 - paint.measureText("正")) / 2.0f);
        // ascent() is negative, so the baseline lands 19 units plus the glyph's ascent below the
        // square's top.
        textOffsetY = (int) (19 - paint.ascent());

        return Observable.just(new AnimateTextInfo(100, System.currentTimeMillis(), 300, 300, 25));
    }

    private void initCells() {
        this.cells = new int[16][3];

        int i, j;
        i = j = 0;

        // third value: colour phase of the cell
        for (int k = 0; k < 16; k++) {
            cells[k][0] = 75 * j;
            cells[k][1] = 75 * i;
            if (k < 4) {
                cells[k][2] = k % 2;
            } else if (k < 8) {
                cells[k][2] = (k + 1) % 2;
            } else if (k < 12) {
                cells[k][2] = k % 2;
            } else {
                cells[k][2] = (k + 1) % 2;
            }

            // j is the column and i is the row; after the fourth column it wraps to the next row,
            // e.g. k = 5 gives x = 75, y = 75.
            j++;

            if (j > 3) {
                i++;
                j = 0;
            }
        }
    }
}
