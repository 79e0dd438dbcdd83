package com.torbelor.psmaster.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A text view that shrinks its text until it fits its size. The size set with setTextSize is
 * where fitting starts (capped by setMaxTextSize); it never goes below setMinTextSize. Text that
 * still does not fit at the minimum is cut and, when enabled, ends with an ellipsis. An optional
 * stroke color outlines the glyphs.
 */
public class AutoResizeTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 10;
    private static final float STROKE_WIDTH_RATIO = 0.12f;

    /**
     * The size fitting starts from, in pixels.
     */
    private float textSize;
    /**
     * Upper bound in pixels; 0 means none.
     */
    private float maxTextSize = 0;
    private float minTextSize;
    private boolean addEllipsis = true;
    private boolean needsResize = false;
    private int strokeColor = Color.TRANSPARENT;
    /**
     * Set while onDraw swaps colors for the stroke pass, so those swaps do not redraw.
     */
    private boolean drawingStroke = false;
    /**
     * The text as set, kept while the shown text is cut to fit; null while it is shown whole.
     */
    private CharSequence fullText;
    private boolean settingCutText;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needsResize = true;
        if (!settingCutText) {
            fullText = null;
        }
        // Start again from the full size, so a shorter text can grow back.
        resetTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            needsResize = true;
        }
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        textSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        textSize = getTextSize();
    }

    /**
     * @param maxTextSize the largest size in pixels; 0 for none
     */
    public void setMaxTextSize(float maxTextSize) {
        this.maxTextSize = maxTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * @param minTextSize the smallest size in pixels
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    public void setAddEllipsis(boolean addEllipsis) {
        this.addEllipsis = addEllipsis;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    /**
     * Puts the text back at the size set with setTextSize.
     */
    public void resetTextSize() {
        if (textSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || needsResize) {
            resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                    bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Fits the text into the view's current size.
     */
    public void resizeText() {
        int width = getWidth() > 0 ? getWidth() : getLayoutParamsSize(true);
        int height = getHeight() > 0 ? getHeight() : getLayoutParamsSize(false);
        resizeText(width - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                height - getCompoundPaddingTop() - getCompoundPaddingBottom());
    }

    private int getLayoutParamsSize(boolean horizontal) {
        if (getLayoutParams() == null) {
            return 0;
        }
        int size = horizontal ? getLayoutParams().width : getLayoutParams().height;
        return Math.max(size, 0);
    }

    /**
     * Picks the largest size between the minimum and the start size whose text fits width x height.
     */
    public void resizeText(int width, int height) {
        CharSequence text = fullText != null ? fullText : getText();
        if (text == null || text.length() == 0 || width <= 0 || height <= 0 || textSize <= 0) {
            return;
        }

        float high = maxTextSize > 0 ? Math.min(textSize, maxTextSize) : textSize;
        float low = Math.min(minTextSize, high);
        TextPaint paint = new TextPaint(getPaint());

        float size = high;
        if (measureHeight(text, paint, width, size) > height) {
            // Binary search down to half a pixel.
            size = low;
            while (high - low > 0.5f) {
                float mid = (high + low) / 2;
                if (measureHeight(text, paint, width, mid) <= height) {
                    low = mid;
                    size = mid;
                } else {
                    high = mid;
                }
            }
        }

        if (addEllipsis && size <= minTextSize && measureHeight(text, paint, width, size) > height) {
            fullText = text;
            setTextKeepingSize(ellipsize(text, paint, width, height, size));
        } else if (fullText != null) {
            setTextKeepingSize(text);
            fullText = null;
        }

        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        needsResize = false;
    }

    /**
     * Keeps the longest start of text that fits, followed by an ellipsis.
     */
    private CharSequence ellipsize(CharSequence text, TextPaint paint, int width, int height, float size) {
        int end = text.length();
        while (end > 0) {
            CharSequence candidate = text.subSequence(0, end) + ELLIPSIS;
            if (measureHeight(candidate, paint, width, size) <= height) {
                return candidate;
            }
            end--;
        }
        return ELLIPSIS;
    }

    private void setTextKeepingSize(CharSequence text) {
        float saved = textSize;
        settingCutText = true;
        setText(text);
        settingCutText = false;
        textSize = saved;
    }

    private int measureHeight(CharSequence text, TextPaint paint, int width, float size) {
        paint.setTextSize(size);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // As the view lays its text out: lines as high as the fallback (CJK) font's where set.
            return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setUseLineSpacingFromFallbacks(isFallbackLineSpacing()).build().getHeight();
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        return layout.getHeight();
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeColor != Color.TRANSPARENT) {
            // First the outline in the stroke color, then the text on top of it.
            drawingStroke = true;
            ColorStateList textColors = getTextColors();
            TextPaint paint = getPaint();
            Paint.Style style = paint.getStyle();
            float strokeWidth = paint.getStrokeWidth();

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(getTextSize() * STROKE_WIDTH_RATIO);
            setTextColor(strokeColor);
            super.onDraw(canvas);

            paint.setStyle(style);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(textColors);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }
}
