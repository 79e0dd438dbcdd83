/*
 * Renders a typing effect: the text is split into code points, laid out in rows of six on a
 * 300-unit-wide virtual canvas, and each character appears in turn. A blinking block cursor shows
 * before the first row and after each finished row. The constructor fixes the size level and the
 * timing fractions. prepare() must run before drawText(), because it builds both paints and calls
 * layoutChars(), which fills charPositions and the two cursor start times. For each frame
 * fraction, drawText() scales everything by canvas width over 300 and draws the white stroke
 * first, then the black fill over it.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class AnimateTextInput2 implements IAnimateText {
    private final Context context;
    private TextPaint fillPaint;
    private TextPaint strokePaint;
    private List<String> chars;
    /**
     * Per character: [0] centre x and [1] baseline y in 300-unit layout space, [2] the animation
     * fraction after which it is shown; filled by layoutChars().
     */
    private float[][] charPositions;
    /**
     * Counts code points, not UTF-16 units, so a surrogate pair is one character.
     */
    private final int charCount;
    /**
     * Fractions at which the cursor after row one and after row two starts blinking;
     * highlightStart2 stays 0 when there is no second row, and drawText() treats 0 as off.
     */
    private float highlightStart1 = 0, highlightStart2 = 0;

    /**
     * 时间占比。
     */
    private float cursorEnd, blinkPeriod;
    private final long duration;
    private final int sizeLevel;

    public AnimateTextInput2(Context context, String text) {
        this.context = context;
        // A lone character is padded to four code points, which still fit on one row.
        if (text.length() == 1) {
            text += "！！！";
        }

        chars = new ArrayList<>();
        UTF16SupportString utf16Text = new UTF16SupportString(text);

        for (int i = 0; i < utf16Text.codePointCount(); i++) {
            chars.add(utf16Text.codePointToString(i));
        }

        charCount = chars.size();

        // 字太多的时候，字要小一点
        if (text.length() < 7) {
            // The size level uses text.length(), which counts UTF-16 units, so surrogate pairs can
            // raise the level above what the code-point count suggests.
            sizeLevel = 1;
        } else if (text.length() < 13) {
            sizeLevel = 2;
        } else {
            sizeLevel = 3;
        }

        // Example: two characters give sizeLevel 1 and duration 2*160+2800 = 3120, so cursorEnd =
        // 1250/3120 ≈ 0.40 and blinkPeriod ≈ 0.064 of the animation; the 160 per character matches
        // the step layoutChars() adds between characters.
        duration = (text.length() * 160) + (sizeLevel > 1 ? 4050 : 2800);
        cursorEnd = 1250 / (float)duration;
        blinkPeriod = 200 / (float)duration;
    }

    @Override
    public void drawText(Canvas canvas, float animatePercent) {
        // Maps layout units to pixels, e.g. a 600 px wide canvas gives factor 2.
        float factor = canvas.getWidth() / 300f;

        for (int i = 0; i < charCount; ++i) {
            // A character stays hidden until the frame passes its start fraction, so characters
            // pile up as the text types out.
            if (animatePercent > charPositions[i][2]) {
                fillPaint.setTextSize(30 * factor);
                strokePaint.setTextSize(30 * factor);
                canvas.drawText(chars.get(i), charPositions[i][0] * factor, charPositions[i][1] * factor, strokePaint);
                canvas.drawText(chars.get(i), charPositions[i][0] * factor, charPositions[i][1] * factor, fillPaint);
            }
        }

        // The first cursor spans x 30–33 and shows only while the fraction is inside (0,
        // cursorEnd) and on even blink periods: with blinkPeriod 0.064, fraction 0.1 is period 1
        // (hidden) and 0.15 is period 2 (shown). It sits at top 81 for the single row of size
        // level 1, otherwise at row one's top 20.
        if (animatePercent > 0 && animatePercent < cursorEnd && (int) (animatePercent / blinkPeriod) % 2 == 0) {
            float top = 20;
            if (sizeLevel == 1) {
                top = 81;
            }
            canvas.drawRect(30 * factor, top * factor, 33 * factor, (top + 33) * factor, strokePaint);
            canvas.drawRect(30 * factor, top * factor, 33 * factor, (top + 33) * factor, fillPaint);
        }

        if (animatePercent > highlightStart1 && animatePercent < highlightStart1 + cursorEnd && (int) ((animatePercent - highlightStart1) / blinkPeriod) % 2 == 0) {
            // The cursor sits right of the sixth character, or of the last one for shorter text:
            // its centre x plus half its measured width plus 5.
            int highlightCharLine1 = Math.min(5, charCount - 1);
            float left = charPositions[highlightCharLine1][0] * factor + fillPaint.measureText(chars.get(highlightCharLine1)) / 2 + 5;
            float top = 20;
            if (sizeLevel == 1) {
                top = 81;
            }
            canvas.drawRect(left, top * factor, left + 3 * factor, (top + 33) * factor, strokePaint);
            canvas.drawRect(left, top * factor, left + 3 * factor, (top + 33) * factor, fillPaint);
        }

        // The second cursor follows the twelfth or last character, at top 82, which matches row
        // two's y in layoutChars().
        if (highlightStart2 > 0 && animatePercent > highlightStart2 && animatePercent < highlightStart2 + cursorEnd && (int) ((animatePercent - highlightStart2) / blinkPeriod) % 2 == 0) {
            int highlightCharLine2 = Math.min(11, charCount - 1);
            float left = charPositions[highlightCharLine2][0] * factor + fillPaint.measureText(chars.get(highlightCharLine2)) / 2 + 5;
            float top = 82;
            canvas.drawRect(left, top * factor, left + 3 * factor, (top + 33) * factor, strokePaint);
            canvas.drawRect(left, top * factor, left + 3 * factor, (top + 33) * factor, fillPaint);
        }
    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        // Size 30 is in layout units: layoutChars() measures with it, and drawText() later
        // rescales it by factor.
        fillPaint = new TextPaint();
        fillPaint.setColor(Color.BLACK);
        fillPaint.setTextSize(30);
        // Centre alignment is why charPositions stores each character's centre x.
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setAntiAlias(true);

        strokePaint = new TextPaint();
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4);
        strokePaint.setTextSize(30);
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setAntiAlias(true);

        // Must come after the paint setup, since the layout measures glyph widths with fillPaint.
        charPositions = layoutChars();
        AnimateTextInfo info = new AnimateTextInfo(duration, System.currentTimeMillis(), 300, 200);
        return Observable.just(info);
    }

    /**
     * 返回每块字符的位置及动画出场时机。
     * @return [▤][(x,y,t)] -> ▤
     */
    private float[][] layoutChars() {
        float[][] charPositions = new float[charCount][3];
        float x = 0, animationStart = 0, y = 0;
        for (int i = 0; i < charCount; ++i) {
            // Every sixth character starts a new row: x returns to 36 and a full cursorEnd pause
            // is added first. Row one therefore starts at cursorEnd, and row two at 2*cursorEnd
            // plus six steps.
            if (i % 6 == 0) {
                x = 36;
                animationStart += cursorEnd;
                if (sizeLevel == 1) {
                    y = 82;
                } else if (sizeLevel == 2 || sizeLevel == 3) {
                    // Rows sit 61 units apart, at 21, 82 and 143.
                    y = 21 + i / 6 * 61;
                }
            }
            // Left edge plus half the glyph width gives the centre x; the next glyph starts 8
            // units after this one ends.
            charPositions[i][0] = x + fillPaint.measureText(chars.get(i)) / 2;
            // ascent() is negative, so subtracting it turns the row's top y into a baseline.
            charPositions[i][1] = y - fillPaint.ascent();
            charPositions[i][2] = animationStart;
            x += fillPaint.measureText(chars.get(i)) + 8;
            animationStart += 160 / (float)duration;
        }

        if (charCount > 6) {
            // The row-one cursor starts one step after its last character appears (cursorEnd + 6
            // steps). It blinks for cursorEnd, exactly the pause before row two begins at
            // 2*cursorEnd + 6 steps.
            highlightStart1 = cursorEnd + 160 / (float)duration * (6);
        } else {
            highlightStart1 = cursorEnd + 160 / (float)duration * (charCount);
        }
        if (charCount > 12) {
            // The row-two cursor likewise starts one step after its last character; with six or
            // fewer characters neither branch runs, so highlightStart2 stays 0.
            highlightStart2 = cursorEnd * 2 + 160 / (float)duration * (12);
        } else if (charCount > 6) {
            highlightStart2 = cursorEnd * 2 + 160 / (float)duration * (charCount);
        }
        return charPositions;
    }
}
