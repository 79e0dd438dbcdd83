/*
 * Draws a white card on which text appears one code point at a time behind a blinking green
 * cursor, with 8 code points per line and at most two lines. The constructor precomputes the code
 * point count, the line split, the total duration and the unscaled card width. prepare emits those
 * sizes and timings once, and drawText is then called each frame with offset as a 0–1 fraction of
 * the duration. Every draw maps code point indexes to char indexes in displayText through
 * utf16Text's ranges, so a surrogate pair is never cut.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TypeCursorText implements IAnimateText {
    /**
     * 两行文本的基准线的高度
     */
    private static final int[] LINE_OFFSETS = new int[] {50 - 22, 86 - 22};
    /**
     * 显示的文字（经过补齐短文本之后）
     */
    private String displayText;
    /**
     * 显示的文字（未经过补齐短文本之后）
     */
    private UTF16SupportString utf16Text;
    // TODO 可用 utf16Text.codePointCount() 代替
    private int charCount;
    private int lineCount;
    private int lineHeight;
    private int visibleCharCount;
    private int visibleLineCount;
    private long duration;
    private Paint paint;
    private RectF rect;
    private Rect textBounds;
    private float textX;
    private LineInfo currentLine;
    private List<LineInfo> lines = new ArrayList<>();
    private int textWidth;
    private float scale;

    public TypeCursorText(Context context, String text) {
        utf16Text = new UTF16SupportString(text);
        charCount = utf16Text.codePointCount();
        displayText = padShortText(text);
        lineCount = lineCountFor(charCount);
        lineHeight = computeLineHeight();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(30);
        rect = new RectF();
        textBounds = new Rect();
        // 400 ms before the first character, 280 ms per code point, then 280 ms holding the full
        // text; two code points give 400 + 560 + 280 = 1240 ms.
        duration = 400 + 280 * charCount + 280;
        splitLines();
        textWidth = (int) (paint.measureText(lines.get(0).text, 0, lines.get(0).text.length()) + 36);
    }

    private int computeLineHeight() {
        return charCount <= 8 ? 70 : 120;
    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        return Observable.just(
                new AnimateTextInfo(duration, System.currentTimeMillis(), textWidth, lineHeight, 40));
    }

    private void splitLines() {
        for (int i = 0; i < lineCount; i++) {
            LineInfo lineInfo = new LineInfo(lineText(i), i);
            lines.add(lineInfo);
        }
    }

    private class LineInfo {
        String text;
        int index;
        int charCount;
        float top;
        float baseY;
        Canvas canvas;

        public LineInfo(String text, int index) {
            this.text = text;
            this.index = index;
            charCount = new UTF16SupportString(text).codePointCount();
        }

        /**
         * A single line is centred vertically on the canvas. With two lines, each baseline is
         * placed so the glyph top lands at the scaled LINE_OFFSETS entry, since textBounds.top is
         * negative. top centres the 34-unit cursor on the text's middle.
         */
        void layout(Canvas canvas) {
            this.canvas = canvas;
            if (lineCount == 1) {
                baseY = canvas.getHeight() / 2 - textBounds.exactCenterY();
            } else {
                baseY = LINE_OFFSETS[index] * scale - textBounds.top;
            }

            top = baseY + textBounds.exactCenterY() - 34 * scale / 2;
        }
    }

    private int computeLineCount() {
        return visibleCharCount <= 8 ? 1 : 2;
    }

    @Override
    public void drawText(Canvas canvas, float offset) {
        // Scale follows the real canvas width. The background is drawn before the early return, so
        // the empty card shows during the first 400 ms.
        scale = canvas.getWidth() / (float) textWidth;
        drawBackground(canvas);
        paint.setTextSize(30 * scale);
        paint.getTextBounds(displayText, 0, displayText.length(), textBounds);
        float time = offset * duration;
        // Two lines hold 16 code points; the line and the cursor both stop there.
        visibleCharCount = Math.min(visibleCharsAt(time), 16);

        if (visibleCharCount == 0) {
            return;
        }

        visibleLineCount = computeLineCount();

        // After this loop currentLine is the last visible line, which drawCursor uses for its top.
        for (int i = 0; i < visibleLineCount; i++) {
            currentLine = lines.get(i);
            currentLine.layout(canvas);
            drawLine(canvas, i);
        }

        if (isCursorVisible(time)) {
            drawCursor(canvas);
        }
    }

    private String lineText(int index) {
        int end = Math.min((index + 1) * 8, charCount);

        return
                displayText.substring(utf16Text.getRange(index * 8)[0],
                        utf16Text.getRange(end - 1)[1]);
    }

    private void drawCursor(Canvas canvas) {
        // Measures from the start of the last visible line to the last visible code point; with 11
        // visible, that is code points 8–10.
        int lastDrawCharIndex = (visibleLineCount - 1) * 8;
        float cursorX = paint.measureText(displayText,
                utf16Text.getRange(lastDrawCharIndex)[0],
                utf16Text.getRange(visibleCharCount - 1)[1]);
        rect.left = textX + cursorX;
        rect.top = currentLine.top;
        rect.right = rect.left + 2 * scale;
        rect.bottom = rect.top + 34 * scale;
        paint.setColor(0xFF00B90D);
        canvas.drawRect(rect, paint);
    }

    private boolean isCursorVisible(float time) {
        if (time > 400 + charCount * 280) {
            return false;
        }

        // Each 280 ms character slot splits into seven 40 ms steps, and the cursor shows on steps
        // 1–4. Example: time 450 gives step 1, shown; time 410 gives step 0, hidden.
        int cursorWinkTime = ((int) ((time - 400) / 40)) % 7;

        return cursorWinkTime >= 1 && cursorWinkTime <= 4;
    }

    private void drawBackground(Canvas canvas) {
        rect.left = 0;
        rect.top = 0;
        rect.right = canvas.getWidth();
        rect.bottom = canvas.getHeight();
        paint.setColor(0xFFFFFFFF);
        canvas.drawRoundRect(rect, 5 * scale, 5 * scale, paint);
    }

    private void drawLine(Canvas canvas, int lineIndex) {
        textX = scale * 18;
        float baseY = currentLine.baseY;
        int start = lineIndex * 8;
        int end = lineIndex == 0 ?
                visibleCharCount > 8 ? 8 : visibleCharCount :
                visibleCharCount;

        paint.setColor(0xFF000000);
        canvas.drawText(displayText,
                utf16Text.getRange(start)[0],
                utf16Text.getRange(end - 1)[1],
                textX, baseY, paint);
    }

    /**
     * Ceil makes the first character appear just after 400 ms: time 401 gives 1, and time 700
     * gives ceil(300/280) = 2.
     */
    private int visibleCharsAt(float time) {
        if (time <= 400) {
            return 0;
        } else if (time > 400 + charCount * 280) {
            return charCount;
        } else {
            return (int) Math.ceil((time - 400) / 280);
        }
    }

    /**
     * Checks UTF-16 length, so only a single BMP character is padded. The added marks lie past
     * every drawn range and affect only the textBounds measurement.
     */
    private String padShortText(String text) {
        return text.length() == 1 ? text + "！！！" : text;
    }

    private int lineCountFor(int charCount) {
        return charCount <= 8 ? 1 : 2;
    }
}
