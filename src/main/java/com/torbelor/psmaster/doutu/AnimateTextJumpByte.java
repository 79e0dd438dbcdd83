/*
 * Makes characters jump and squash one after another on a 300-unit-wide virtual canvas, one
 * centred line for short text or two left-aligned rows for longer text. The constructor splits the
 * text into code points and gives each character a slot of 1/(n + 1) of the animation, with a
 * duration of 240 per slot. prepare() must run before drawText(), because it builds the paints and
 * charPositions. Character i starts at i slots, rises and falls within its slot, then squashes to
 * 0.76 height and recovers over the next five-sixths of a slot.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 从上到下弹跳出各个字。
 */
public class AnimateTextJumpByte implements IAnimateText {
    private final Context context;
    private TextPaint fillPaint;
    private TextPaint strokePaint;
    private List<String> chars;
    private final String text;
    private UTF16SupportString utf16Text;
    private float[][] charPositions;
    private int charCount;
    private final long duration;
    private final float charStep;
    private final boolean shortText;

    public AnimateTextJumpByte(Context context, String text) {
        this.context = context;
        this.text = text;
        chars = new ArrayList<>();
        utf16Text = new UTF16SupportString(text);

        for (int i = 0; i < utf16Text.codePointCount(); i++) {
            chars.add(utf16Text.codePointToString(i));
        }

        charCount = chars.size();
        // One spare slot lets the last character finish: its squash ends at (n - 1 + 11/6)/(n +
        // 1), below 1. Example: three characters give duration 960 and charStep 0.25; the last one
        // starts at 0.5, lands at 0.75 and recovers by about 0.958.
        duration = (charCount + 1) * 240;
        charStep = 1 / (float)(charCount + 1);
        shortText = charCount < 9;
    }

    @Override
    public void drawText(Canvas canvas, float percent) {
        float factor = canvas.getWidth() / 300f;
        float fontSize = 27;
        fillPaint.setTextSize(fontSize * factor);
        strokePaint.setTextSize(fontSize * factor);

        for (int i = 0; i < charCount; ++i) {
            float distY = 12;
            float timeOffset = percent - charPositions[i][2];
            // 第一阶段，从上跳到中间。
            if (timeOffset > 0 && timeOffset < (charStep / 2)) {
                // The glyph rises to 12 units over the first half slot and falls back by the
                // slot's end.
                distY = distY * timeOffset * 2 / charStep;
            }
            // 第二阶段，从中间跳到最下面。
            else if (timeOffset > 0 && timeOffset < (charStep)) {
                distY = distY * (charStep - timeOffset) * 2 / charStep;
            } else {
                distY = 0;
            }

            // 压缩字。
            float scaleY = 1f;
            // scaleY drops to 0.76 at 1.5 slots (0.5*0.24*2) and climbs back to 1 at 11/6 slots.
            // At the join the second piece also subtracts (1/3)*0.24*3 = 0.24, so the two pieces
            // meet.
            if (timeOffset > charStep && timeOffset < charStep * 3 / 2) {
                scaleY -= ((timeOffset - charStep) * 0.24f) * 2 / charStep;
            } else if (timeOffset >= charStep * 3 / 2 && timeOffset < charStep * 11 / 6) {
                scaleY -= (charStep * 11 / 6 - timeOffset) * 0.24f * 3 / charStep;
            }

            // 字压缩时候不能简单缩放，需要有个锚点。
            if (scaleY < 1f) {
                // The bitmap is anchored at its top and shifted down by (1 - scaleY) * font size,
                // so the squash keeps the glyph's bottom in place; a bitmap and a Matrix are
                // allocated per squashed character per frame.
                int bitmapSize = (int) (47 * factor);
                Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_4444);
                Canvas bitmapCanvas = new Canvas(bitmap);
                bitmapCanvas.drawText(chars.get(i), 0, 0 - fillPaint.ascent(), strokePaint);
                bitmapCanvas.drawText(chars.get(i), 0, 0 - fillPaint.ascent(), fillPaint);
                Matrix matrix = new Matrix();
                matrix.setScale(1, scaleY);
                matrix.postTranslate(charPositions[i][0] * factor - 1, charPositions[i][1] * factor - 1 + (1 - scaleY) * (fontSize * factor));
                canvas.drawBitmap(bitmap, matrix, fillPaint);
            } else {
                // fontMetrics.ascent 表示基线距离文字顶端的距离，需要加上体现字缩放时的锚点偏移。
                Paint.FontMetrics fontMetrics = fillPaint.getFontMetrics();
                // Top y minus the negative ascent gives the baseline.
                canvas.drawText(chars.get(i), charPositions[i][0] * factor, (charPositions[i][1] - distY) * factor - fontMetrics.ascent, strokePaint);
                canvas.drawText(chars.get(i), charPositions[i][0] * factor, (charPositions[i][1] - distY) * factor - fontMetrics.ascent, fillPaint);
            }
        }
    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        fillPaint = new TextPaint();
        fillPaint.setColor(Color.BLACK);
        fillPaint.setTextSize(27);
        fillPaint.setAntiAlias(true);

        strokePaint = new TextPaint();
        strokePaint.setTextSize(27);
        strokePaint.setStrokeWidth(4);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);

        charPositions = layoutChars();
        AnimateTextInfo info = new AnimateTextInfo(duration, System.currentTimeMillis(), 300, 200);
        return Observable.just(info);
    }

    /**
     * 返回每块字符的位置及动画出场时机。
     * @return [▤][(x,y,t)] -> ▤
     */
    private float[][] layoutChars() {
        int x1 = 12, x2 = 46;

        int width = (int) fillPaint.measureText(charCount < 9 ? text : text.substring(0, utf16Text.getRange(7)[1]));
        if (shortText) {
            // Centres the single line with 3-unit gaps, e.g. width 108 for four glyphs gives x 91.
            int edgeDist = (300 - width - 3 * (charCount - 1)) / 2;
            x1 = edgeDist;
            x2 = 46;
        }
        float[][] charPositions = new float[charCount][3];
        for (int i = 0; i < charCount; ++i) {
            charPositions[i][1] = lineY(i);
            // Start fractions step by one slot, so characters jump strictly in sequence.
            charPositions[i][2] = i * charStep;
            // The first eight characters fill row one from x1; the rest fill row two from x 46.
            if (i < 8) {
                charPositions[i][0] = x1;
                x1 += fillPaint.measureText(chars.get(i)) + 3;
            } else {
                charPositions[i][0] = x2;
                x2 += fillPaint.measureText(chars.get(i)) + 3;
            }
        }
        return charPositions;
    }

    /**
     * 根据文字位置返回第一行或第二行的高度。
     * @param i 文字位置。
     * @return 高度。
     */
    private float lineY(int i) {
        // Row heights are the same as in the alternating jump layout: 86.5 for one line, otherwise
        // 67 and 103.
        if (shortText) {
            return 86.5f;
        } else {
            return i < 8 ? 67 : 103;
        }
    }
}
