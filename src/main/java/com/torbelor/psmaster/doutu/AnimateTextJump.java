/*
 * Makes each character jump and then squash on landing, on a 300-unit-wide virtual canvas. Up to
 * eight characters form one centred line; longer text is split into two left-aligned rows. The
 * constructor splits the text into code points, and prepare() must run before drawText() because
 * it builds the paints, the shared Matrix and charPositions. Even-indexed characters start at
 * fraction 0 and odd ones at 0.3243243, so the two groups alternate. Each frame draws a character
 * raised while it jumps, or as a vertically squashed bitmap copy while it lands.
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
public class AnimateTextJump implements IAnimateText {
    private TextPaint fillPaint;
    private TextPaint strokePaint;
    private List<String> chars;
    private final String text;
    private UTF16SupportString utf16Text;
    /**
     * Per character: [0] left x, [1] top y in layout units, [2] start fraction.
     */
    private float[][] charPositions;
    private int charCount;
    /**
     * Fewer than nine code points means one centred line at y 86.5.
     */
    private final boolean shortText;

    /**
     * Reused for every squashed character in every frame; setScale resets it before each use.
     */
    private Matrix matrix;

    public AnimateTextJump(Context context, String text) {
        this.text = text;
        chars = new ArrayList<>();
        utf16Text = new UTF16SupportString(text);

        for (int i = 0; i < utf16Text.codePointCount(); i++) {
            chars.add(utf16Text.codePointToString(i));
        }

        charCount = chars.size();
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
            if (timeOffset > 0 && timeOffset < 0.16216215f) {
                // distY grows linearly to 12 units at 0.16216215 and falls back to 0 at 0.3243243.
                // It is subtracted from y, so the glyph rises and returns; e.g. timeOffset 0.08
                // lifts it about 5.9 units.
                distY = distY * timeOffset * 2 / 0.3243243f;
            }
            // 第二阶段，从中间跳到最下面。
            else if (timeOffset > 0 && timeOffset < 0.3243243f) {
                distY = distY * (0.3243243f - timeOffset) * 2 / 0.3243243f;
            } else {
                distY = 0;
            }

            // 压缩字。
            float scaleY = 1f;
            // After landing, scaleY falls from 1 to 0.76 at 0.48648646 and returns to 1 by
            // 0.59459454; e.g. timeOffset 0.4054 gives 1 - 0.0811*0.48/0.3243 ≈ 0.88.
            if (timeOffset > 0.3243243f && timeOffset < 0.48648646f) {
                scaleY -= ((timeOffset - 0.3243243f) * 0.24f) * 2 / 0.3243243f;
            } else if (timeOffset >= 0.48648646f && timeOffset < 0.59459454f) {
                scaleY -= (0.59459454f - timeOffset) * 0.24f * 3 / 0.3243243f;
            }

            // 字压缩时候不能简单缩放，需要有个锚点。
            if (scaleY < 1f) {
                // The glyph is drawn left-aligned at the top of a 47-unit bitmap, so scaling is
                // anchored at the bitmap's top. The translate then shifts it down by (1 - scaleY)
                // * font size, 0.24*27 = 6.48 units at the deepest squash, so the bottom stays
                // near its resting place. A new bitmap is allocated per squashed character per
                // frame.
                int bitmapSize = (int) (47 * factor);
                Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_4444);
                Canvas bitmapCanvas = new Canvas(bitmap);
                bitmapCanvas.drawText(chars.get(i), 0, 0 - fillPaint.ascent(), strokePaint);
                bitmapCanvas.drawText(chars.get(i), 0, 0 - fillPaint.ascent(), fillPaint);
                matrix.setScale(1, scaleY);
                matrix.postTranslate(charPositions[i][0] * factor - 1, charPositions[i][1] * factor - 1 + (1 - scaleY) * (fontSize * factor));
                canvas.drawBitmap(bitmap, matrix, fillPaint);
            } else {
                // fontMetrics.ascent 表示基线距离文字顶端的距离，需要加上体现字缩放时的锚点偏移。
                Paint.FontMetrics fontMetrics = fillPaint.getFontMetrics();
                // y holds the glyph's top, so subtracting the negative ascent gives its baseline.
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

        // Measurements use the 27-unit layout size; drawText() rescales the paints by factor.
        charPositions = layoutChars();

        matrix = new Matrix();

        AnimateTextInfo info = new AnimateTextInfo(740, System.currentTimeMillis(), 300, 200, 40);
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
            // Centres the line with 3-unit gaps: four glyphs 108 units wide give (300 - 108 - 9) /
            // 2 = 91.
            int edgeDist = (300 - width - 3 * (charCount - 1)) / 2;
            x1 = edgeDist;
            x2 = 46;
        }
        float[][] charPositions = new float[charCount][3];
        for (int i = 0; i < charCount; ++i) {
            charPositions[i][1] = lineY(i);
            // Alternating start fractions make neighbouring characters jump out of phase.
            charPositions[i][2] = i % 2 * 0.3243243f;
            // The first eight characters go on row one from x1; the rest go on row two from x 46.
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
        // One row at 86.5 for short text, otherwise rows at 67 and 103.
        if (shortText) {
            return 86.5f;
        } else {
            return i < 8 ? 67 : 103;
        }
    }
}
