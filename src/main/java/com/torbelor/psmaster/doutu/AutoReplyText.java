/*
 * Animates an auto-reply bubble: a fixed title line, then the message revealed one code point at a
 * time and wrapped six code points per line. The constructor sets the duration from the code-point
 * count, and prepare emits that duration together with the current time. drawText is then called
 * each frame with a progress fraction. It rescales the paints to the canvas width, works out how
 * many code points are visible and how many lines they need, and draws each line. Every coordinate
 * is laid out for a canvas 300 units wide and multiplied by scale.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import rx.Observable;

public class AutoReplyText implements IAnimateText {
    private int pageCount;
    private long duration;
    private String text;
    private UTF16SupportString utf16Text;
    private Paint fillPaint;
    private Paint strokePaint;
    private Rect textBounds;
    private int textLength;
    private int unitCount;
    private float scale;

    public AutoReplyText(String text) {
        this.utf16Text = new UTF16SupportString(text);
        this.unitCount = this.utf16Text.codePointCount();

        if (this.unitCount == 1) {
            text += "~~~";
        }
        this.text = text;
        // 160 ms for each code point plus a 300 ms hold at the end; five code points give 1100 ms.
        this.duration = 160 * unitCount + 300;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(0xFF000000);
        textBounds = new Rect();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0xFFFFFFFF);
        strokePaint.setStrokeWidth(4);
    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        return Observable.just(new AnimateTextInfo(duration,
                System.currentTimeMillis(),
                300,
                250,
                40));
    }

    /**
     * Only indexes 0 to 2 have baselines; a higher index keeps offset 0.
     */
    private float getLineOffset(int index) {
        int offset = 0;
        switch (index) {
            case 0:
                offset = 86;
                break;
            case 1:
                offset = 144;
                break;
            case 2:
                offset = 200;
                break;
        }

        return offset * scale;
    }

    private void drawTitle(Canvas canvas) {
        float x = 15 * scale;
        // textBounds.top is negative because it is measured from the baseline, so subtracting it
        // places the top of the glyphs at the offset.
        float y = 18 * scale - textBounds.top;
        // The stroke is drawn first so the black fill covers its inner half, leaving a white
        // outline.
        canvas.drawText("[自动回复]", x, y, strokePaint);
        canvas.drawText("[自动回复]", x, y, fillPaint);
    }

    private void drawLine(Canvas canvas, int pageNo) {
        int[] range = getPageRange(pageNo);
        int start = range[0];
        int end = range[1];
        // A page with no visible code points has end 0 and draws nothing.
        if (end == 0) {
            return;
        }

        float x = 15 * scale;
        float y = getLineOffset(pageNo) - textBounds.top;

        // Code-point indexes start and end - 1 go through getRange, and its first and second
        // values become the char start and end handed to drawText.
        canvas.drawText(text, utf16Text.getRange(start)[0], utf16Text.getRange(end - 1)[1], x, y,
                strokePaint);
        canvas.drawText(text, utf16Text.getRange(start)[0], utf16Text.getRange(end - 1)[1], x, y,
                fillPaint);
    }

    @Override
    public void drawText(Canvas canvas, float percent) {
        // This must run before the helpers below, since they read scale, textLength and pageCount,
        // which are set here.
        this.scale = canvas.getWidth() / 300f;
        this.fillPaint.setTextSize(40 * scale);
        this.strokePaint.setTextSize(40 * scale);
        // The bounds of the six-char title are reused as the vertical reference for every line.
        fillPaint.getTextBounds("[自动回复]", 0, 6, textBounds);
        this.textLength = getVisibleCount(percent);
        this.pageCount = getPageCount();
        drawTitle(canvas);

        for (int i = 0; i < pageCount; ++i) {
            drawLine(canvas, i);
        }
    }

    // One more character becomes visible every 160 ms
    private int getVisibleCount(float percent) {
        // With duration 1100 and percent 0.5, currentTime is 550, so ceil(550 / 160) = 4 code
        // points show; after 800 ms all five show.
        float currentTime = duration * percent;
        if (currentTime <= 160 * unitCount) {
            return ((int) Math.ceil(currentTime / 160));
        }
        return unitCount;
    }

    private int getPageCount() {
        // Integer division truncates toward zero, so textLength 0 still gives one page, whose
        // range is empty, and textLength 7 gives two pages.
        return ((textLength - 1) / 6) + 1;
    }

    // Each line holds up to six characters
    private int[] getPageRange(int pageNo) {
        // Only the last page ends at textLength; earlier pages end at the next multiple of six, so
        // textLength 7 gives [0,6] and [6,7].
        int start = pageNo * 6;
        int end =
                pageNo < pageCount - 1 ? (pageNo + 1) * 6 : textLength;

        return new int[]{
                start,
                end
        };
    }
}
