/*
 * Animates text as if written by hand, six code points per line, with a hand bitmap moving along
 * the current line. The constructor splits the text into LineInfo entries whose times fix the
 * timeline, and totalDuration adds a 200 ms stop and a 2000 ms tail. drawText maps a progress
 * fraction onto that timeline, works out how many code points show and which line is current, then
 * draws those lines and the hand. Sizes scale from a 300 px reference width, where text is 40 px.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HandWriteText implements IAnimateText {
    private static final float handHeightRatio = 40;
    private Paint textPaint;
    private Bitmap handBitmap;
    private String text;

    private long totalDuration;
    private UTF16SupportString utf16Text;

    private static final int charDuration = 160;
    // 改换行时间
    private static final int changeLineDuration = 120;
    // 停留时间
    private static final int stopDuration = 200;
    private static final int cardDuration = 2000;
    private int charCount;
    private int lineCount;
    private Matrix handMatrix;
    private List<LineInfo> lines = new ArrayList<>();
    private int currentCharIndex;
    private LineInfo currentLineInfo;
    private int currentLine;
    private float textOriginX;
    private Paint strokePaint;
    private float textLeft;
    private float scale;
    private static final float standardWidth = 300;

    private static final float lineSpacing = 16;

    public HandWriteText(Context context, String text) {
        utf16Text = new UTF16SupportString(text);
        this.charCount = utf16Text.codePointCount();
        this.text = text;
        this.lineCount = countLines();
        this.totalDuration = computeDuration();

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        handBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.hand);

        handMatrix = new Matrix();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(4);

        buildLines();
    }

    /**
     * Line i covers code points i * 6 to min(i * 6 + 6, charCount) - 1, and their char offsets
     * come from utf16Text.getRange.
     */
    private String getLineText(int i) {
        int charCountPerLine = 6;
        int start = i * charCountPerLine;
        int end = Math.min((i + 1) * charCountPerLine, charCount);
        int codePointOfStartChar = start;
        int codePointOfEndChar = end - 1;

        return text.substring(utf16Text.getRange(codePointOfStartChar)[0], utf16Text.getRange(codePointOfEndChar)[1]);
    }

    private int countLines() {
        // Ceiling division by 6: 12 code points give 11 / 6 + 1 = 2 lines, 13 give 3, and an empty
        // text still counts 1.
        int unOffsetCount = charCount - 1;
        int charCountPerLine = 6;
        return unOffsetCount / charCountPerLine + 1;
    }

    private int computeDuration() {
        // For 8 code points on 2 lines: 8 * 160 + 1 * 120 + 200 + 2000 = 3600 ms.
        return charCount * charDuration +
                (lineCount - 1) * changeLineDuration +
                stopDuration +
                cardDuration;
    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        AnimateTextInfo info = new AnimateTextInfo(totalDuration, System.currentTimeMillis(), 300, 200, 40);

        return Observable.just(info);
    }

    private void buildLines() {
        for (int i = 0; i < lineCount; i ++) {
            LineInfo lineInfo = new LineInfo(getLineText(i), i);
            lines.add(lineInfo);
        }
    }

    private void drawHand(Canvas canvas, float elapsedTime) {
        HandState handState = getHandState(elapsedTime);
        if (handState == HandState.Hide) {
            return;
        }

        float handX = computeHandX(elapsedTime, handState);
        float handY = computeHandY(elapsedTime, handState);

        handMatrix.reset();
        handMatrix.postScale(scale, scale);
        handMatrix.postTranslate(handX, handY);

        canvas.drawBitmap(handBitmap, handMatrix, textPaint);
    }

    @Override
    public void drawText(Canvas canvas, float progressPercentage) {
        // Scale and text size are recomputed on every frame from the canvas width, e.g. 600 px
        // gives scale 2 and 80 px text.
        scale = canvas.getWidth() / standardWidth;
        textPaint.setTextSize(scale * handHeightRatio);
        strokePaint.setTextSize(scale * handHeightRatio);

        float maxLen = 0;
        for (LineInfo l : lines) {
            float len = textPaint.measureText(l.text);
            if (len > maxLen) {
                maxLen = len;
            }
        }

        // Every line starts at the same x, centred by the width of the widest line.
        textLeft = (canvas.getWidth() - maxLen) / 2f;
        textOriginX = textLeft;

        float elapsedTime = totalDuration * progressPercentage;

        currentCharIndex = computeCharIndex(elapsedTime);
        currentLine = computeCurrentLine();
        // currentLineInfo is left pointing at the last drawn line, which drawHand and the hand
        // helpers read, so the hand must be drawn after this loop.
        for (int i = 0; i <= currentLine; i ++) {
            currentLineInfo = lines.get(i);
            drawLine(canvas, i);
        }

        // 绘制手
        drawHand(canvas, elapsedTime);
    }

    /**
     * 得到 currentCharIndex 对应的行
     */
    private int computeCurrentLine() {
        int charCountPerLine = 6;
        return (currentCharIndex - 1) / charCountPerLine;
    }

    private float computeHandY(float elapsedTime, HandState state) {
        switch (state) {
            case Write: {
                float offsetY = textPaint.getTextSize() / 6f;
                // While writing, the hand bobs by up to a sixth of the text size with a period of
                // 4 * text size ms; while pausing, the period doubles.
                double y = offsetY * Math.sin(Math.PI / (2 * textPaint.getTextSize()) * (elapsedTime - currentLineInfo.startTime));
                return (currentLine + 0.5f) * textPaint.getTextSize() + currentLine * lineSpacing * scale + (float) y;
            }

            case Slow: {
                float offsetY = textPaint.getTextSize() / 6f;
                double y =
                        offsetY* Math.sin(Math.PI / (4 * textPaint.getTextSize()) * (elapsedTime - currentLineInfo.writeEndTime));
                return (currentLine + 0.5f) * textPaint.getTextSize() + currentLine * lineSpacing * scale + (float) y;
            }

            case Stop:
                return (currentLine + 0.5f) * textPaint.getTextSize() + currentLine * lineSpacing * scale;

            case ChangeLine: {
                // During the 120 ms line change the hand drops one text size; the subtracted term
                // equals the line's changeLineTime because every line before the last holds six
                // code points.
                float speed = textPaint.getTextSize() / changeLineDuration;
                float offset =
                        speed * (elapsedTime - (currentLine + 1) * charDuration * 7 - currentLine * changeLineDuration);
                return (currentLine + 0.5f) * textPaint.getTextSize() + currentLine * lineSpacing * scale + offset;
            }

            default:
                return -handBitmap.getHeight();
        }
    }

    private void drawLine(Canvas canvas, int currentLine) {
        // The line's baseline is (line + 1) text sizes down, plus line * 16 * scale of spacing.
        float y = (currentLine + 1) * textPaint.getTextSize() + currentLine * lineSpacing * scale;
        final int charCountPerLine = 6;
        int firstCharIndex = currentLine * charCountPerLine;
        int lastCharIndex = lineEndIndex(currentLine);
        // Nothing is drawn while the current line shows zero code points, e.g. at time 0.
        if (lastCharIndex == 0) {
            return;
        }

        textPaint.setColor(Color.BLACK);

        // The white stroke goes first so the black fill covers its inner half, leaving an outline.
        canvas.drawText(text, utf16Text.getRange(firstCharIndex)[0], utf16Text.getRange(lastCharIndex - 1)[1], textLeft, y, strokePaint);
        canvas.drawText(text, utf16Text.getRange(firstCharIndex)[0] , utf16Text.getRange(lastCharIndex - 1)[1], textLeft, y, textPaint);
    }

    private int computeCharIndex(float elapsedTime) {
        for (int i = 0 ; i < lineCount; i ++) {
            LineInfo info = lines.get(i);
            if (elapsedTime < info.writeEndTime) {
                return i * 6 + (int)Math.ceil((elapsedTime - info.startTime) / (float) charDuration);
            } else if (elapsedTime <  (info.changeLineTime + changeLineDuration)) {
                // Between the end of writing and the end of the line change the full line shows;
                // past every line the whole text does.
                return Math.min(charCount, (i + 1) * 6);
            }
        }

        return charCount;
    }

    private HandState getHandState(float elapsedTime) {
        LineInfo info = currentLineInfo;

        // Lines before the last go Write, Slow, ChangeLine; the last line goes Write, Slow, Stop,
        // then Hide for the rest of the timeline.
        if (elapsedTime < info.writeEndTime) {
            return HandState.Write;
        } else if (currentLine < lineCount - 1) {
            if (elapsedTime < info.changeLineTime) {
                return HandState.Slow;
            } else {
                return HandState.ChangeLine;
            }
        } else {
            if (elapsedTime < info.slowEndTime) {
                return HandState.Slow;
            } else if (elapsedTime < info.stopEndTime) {
                return HandState.Stop;
            } else {
                return HandState.Hide;
            }
        }
    }

    private int lineEndIndex(int i) {
        final int charCountPerLine = 6;
        if (i == currentLine) {
            return currentCharIndex;
        } else {
            return (i + 1) * charCountPerLine;
        }
    }

    private float computeHandX(float elapsedTime, HandState handState) {
        if (handState == HandState.Write) {
            // While writing, x moves linearly from the line start across all but the last code
            // point, whose start lastCharIndex marks.
            float totoalWith = textPaint.measureText(
                    currentLineInfo.text, currentLineInfo.firstCharIndex, currentLineInfo.lastCharIndex);
            return totoalWith / (currentLineInfo.writeEndTime - currentLineInfo.startTime) *
                    (elapsedTime - currentLineInfo.startTime) + textOriginX;
        } else if (handState == HandState.Slow) {
            // The hand moves half of the last code point's width per 160 ms, so over the 320 ms
            // pause it crosses exactly that code point.
            float charWidth =
                    textPaint.measureText(currentLineInfo.text, currentLineInfo.lastCharIndex, currentLineInfo.text.length()) / 2 / charDuration;
            float x = charWidth * (elapsedTime - currentLineInfo.writeEndTime);
            float handOriginX = textOriginX;
            if (currentLineInfo.lastCharIndex > currentLineInfo.firstCharIndex) {
                handOriginX += textPaint.measureText(currentLineInfo.text, currentLineInfo.firstCharIndex, currentLineInfo.lastCharIndex);
            }
            return handOriginX + x;
        } else if (handState == HandState.ChangeLine) {
            // The hand starts 5 text sizes right of the line start (scale * 5 * 40) and moves back
            // by that much in 120 ms.
            float speed = -5 * textPaint.getTextSize() / changeLineDuration;
            int originTween = 5;
            float offset = speed * (elapsedTime - (currentLine + 1) * charDuration * 7 - currentLine * changeLineDuration);
            return textOriginX + scale * originTween * handHeightRatio + offset;
        } else if (handState == HandState.Stop){
            float originX = textOriginX;
            float handOriginX = originX + textPaint.measureText(currentLineInfo.text, 0, currentLineInfo.text.length());
            return handOriginX;
        } else {
            return -handBitmap.getWidth();
        }
    }

    enum HandState {
        Write, // 写字
        Slow, // 静默
        ChangeLine, // 改换行
        Stop, // 停留
        Hide, // 不显示，放到屏幕外
    }


    private class LineInfo {
        int charCount;
        String text;
        float startTime;
        float writeEndTime;
        float changeLineTime;
        float slowEndTime;
        float stopEndTime;
        int firstCharIndex;
        int lastCharIndex;

        public LineInfo(String text, int index) {
            this.text = text;

            UTF16SupportString s = new UTF16SupportString(text);
            charCount = s.codePointCount();

            // Line starts are spaced by seven 160 ms steps plus the 120 ms change, giving 0, 1240
            // and 2480 ms.
            startTime = index * (charDuration * 7 + changeLineDuration);
            // Lines of one or two code points have no write phase.
            if (charCount <= 2) {
                writeEndTime = startTime;
            } else {
                writeEndTime = startTime + (charCount - 1) * charDuration;
            }

            if (index < lineCount - 1) {
                // 改行动画时间
                changeLineTime = writeEndTime + 2 * charDuration;
            } else {
                slowEndTime = writeEndTime + 2 * charDuration;
                stopEndTime = slowEndTime + stopDuration;
            }

            firstCharIndex = 0;
            // This is the char offset where the last code point begins, so measuring from 0 to
            // lastCharIndex leaves it out.
            lastCharIndex = s.getRange(charCount - 1)[0];
        }
    }
}
