/*
 * Shrinks an EditText's font until its text fits the padded view area, searching between a minimum
 * (12sp by default) and the requested size. Each change that can affect the fit (text, size, line
 * limits, typeface, minimum) calls adjustTextSize. That method computes the available rectangle
 * and asks getCachedSize for a size, which either returns a size cached by text length or runs
 * binarySearchSize. The search probes sizes through the SizeTester built in initialize, which lays
 * the text out with a separate TextPaint and reports whether it fits. The overridden setTextSize
 * methods only record the upper bound, and the chosen size is applied in pixels through
 * super.setTextSize.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;

/**
 * Edit text that adjusts its text size so the text fits within the view.
 */
public class AutoResizeEditText extends AppCompatEditText {

    // Minimum text size for this text view
    private float minTextSize;

    // Max lines
    private int maxLines;

    // Original text size
    private float originalTextSize;

    /**
     * The padded content area from (0,0); adjustTextSize sets right and bottom, and the tester
     * checks against it with contains.
     */
    private final RectF availableRect = new RectF();

    /**
     * Maps text length to a fitted pixel size; 0 means no entry, because SparseIntArray.get
     * returns 0 for a missing key.
     */
    private final SparseIntArray sizeCache = new SparseIntArray();

    private float spacingMultiplier = 1.0f;

    private float spacingAdd = 0.0f;

    /**
     * Guards adjustTextSize, since overridden setters can run from the superclass constructor
     * before initialize has built the tester.
     */
    private boolean initialized = false;

    private SizeTester sizeTester;

    /**
     * Null means no gradient shader is applied.
     */
    private int[] gradientColors;

    /**
     * A measuring paint kept apart from the view's own paint, so test sizes don't change what is
     * drawn; it is created lazily from the view paint.
     */
    @Nullable
    private TextPaint workPaint;

    /**
     * Set in adjustTextSize and read by the tester as the StaticLayout width.
     */
    private int availableWidth;

    private boolean enableSizeCache = true;

    public AutoResizeEditText(Context context) {
        super(context);
        initialize();
    }

    /**
     * Returns this class's own line limit, where -1 means no limit, not the value held by the
     * superclass.
     */
    private int getCustomMaxLines() {
        return maxLines;
    }

    /**
     * Rebuilds the horizontal gradient so it spans the given width.
     */
    private void setShader(int measuredWidth) {
        if (gradientColors != null) {
            LinearGradient textShader = new LinearGradient(

                    0, 0, measuredWidth, 0,

                    gradientColors, null, Shader.TileMode.MIRROR);
            getPaint().setShader(textShader);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldwidth,
                                 int oldheight) {
        // Cached sizes were fitted to the old dimensions, so they are dropped first.
        sizeCache.clear();

        super.onSizeChanged(width, height, oldwidth, oldheight);

        if (width != oldwidth || height != oldheight) {
            requestRefit();
        }

        // The shader follows the new width even when no refit was needed.
        setShader(width);
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        requestRefit();
    }

    /**
     * Clears the cache so a size found under the old mode is not reused, then refits at once.
     */
    public void setEnableSizeCache(boolean enableSizeCache) {
        this.enableSizeCache = enableSizeCache;
        sizeCache.clear();
        adjustTextSize();
    }

    public void setGradientColor(int[] colors) {
        this.gradientColors = colors;
        if (colors != null) {
            // Before layout getWidth() is 0; onSizeChanged rebuilds the gradient with the real
            // width.
            LinearGradient textShader = new LinearGradient(

                    0, 0, getWidth(), 0,

                    colors, null, Shader.TileMode.MIRROR);
            getPaint().setShader(textShader);
        } else {
            getPaint().setShader(null);
        }

        // Re-set the text and keep the cursor at the end
        String text = getText().toString();
        // setText also goes through onTextChanged, so the text is refitted as well.
        setText(text);
        setSelection(text.length());
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored for the tester's StaticLayout; this setter does not trigger a refit by itself.
        spacingMultiplier = mult;
        spacingAdd = add;
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        // Kept here because the tester reads maxLines, not the superclass value.
        maxLines = lines;
        requestRefit();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        maxLines = maxlines;
        requestRefit();
    }

    /**
     * Taken as pixels, unlike the default in initialize, which is converted from 12sp.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestRefit();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        maxLines = 1;
        requestRefit();
    }

    @Override
    public void setTextSize(float size) {
        // Converted from scaled pixels to pixels. The size actually applied comes from the fit
        // search, not from super.
        originalTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        // Cached sizes were searched under the old upper bound, so they are cleared before
        // refitting.
        sizeCache.clear();
        adjustTextSize();
    }

    @Override
    public void setTypeface(Typeface tf) {

        // The paint may not exist yet if this runs before the first fit test, so it is created
        // here.
        if (workPaint == null) {
            workPaint = new TextPaint(getPaint());
        }
        workPaint.setTypeface(tf);

        super.setTypeface(tf);
        requestRefit();
    }

    /**
     * Runs at the end of each constructor: it sets the default minimum, takes the current text
     * size as the upper bound and builds the tester, and only then enables fitting.
     */
    private void initialize() {
        minTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12,
                getResources().getDisplayMetrics());

        originalTextSize = getTextSize();
        if (maxLines == 0) {
            // Default to unlimited number of lines (-1)
            maxLines = -1;
        }

        sizeTester = new SizeTester() {

            // Reused across probes so no rectangle is allocated for each test.
            final RectF tempRect = new RectF();

            @Override
            public int testSize(final int suggestedSize,
                                final RectF availableSPace) {

                if (workPaint == null) {
                    workPaint = new TextPaint(getPaint());
                    workPaint.setTypeface(getTypeface());
                }

                workPaint.setTextSize(suggestedSize);
                String text = getText().toString();
                // Single-line text is measured as one run: the height is one font spacing and the
                // width is the full advance, so it fits only by shrinking.
                final boolean singleLine = getCustomMaxLines() == 1;
                if (singleLine) {
                    tempRect.bottom = workPaint.getFontSpacing();
                    tempRect.right = workPaint.measureText(text);
                } else {
                    // Wraps the text at the available width with the view's line spacing.
                    final StaticLayout layout = new StaticLayout(
                            text, workPaint,
                            availableWidth, Layout.Alignment.ALIGN_NORMAL,
                      spacingMultiplier, spacingAdd, true);
                    // Debug logs of each probe's line count and limit, under the tag NLN.
                    Log.d("NLN", "Current Lines = " + Integer.toString(layout.getLineCount()));
                    Log.d("NLN", "Max Lines = " + Integer.toString(getCustomMaxLines()));
                    // Going over the line limit counts as too big, whatever the height.
                    if (getCustomMaxLines() != -1 && layout.getLineCount() > getCustomMaxLines())
                        return 1;
                    tempRect.bottom = layout.getHeight();
                    // The width is that of the widest wrapped line, truncated to int.
                    int maxWidth = -1;
                    for (int i = 0; i < layout.getLineCount(); i++) {
                        if (maxWidth < layout.getLineWidth(i)) {
                            maxWidth = (int) layout.getLineWidth(i);
                        }
                    }
                    tempRect.right = maxWidth;
                }

                // Moves the bounds to the origin so they line up with availableRect.
                tempRect.offsetTo(0, 0);
                if (availableSPace.contains(tempRect)) {
                    // May be too small, don't worry we will find the best match
                    return -1;
                }
                // else, too big
                return 1;
            }
        };

        initialized = true;

    }

    private void requestRefit() {
        adjustTextSize();
    }

    /**
     * Resize the text size with default width and height
     */
    private void adjustTextSize() {
        if (!initialized) {
            return;
        }
        // The search runs from the minimum up to but not including originalTextSize, because
        // binarySearchSize starts hi at end - 1.
        int startSize = (int) minTextSize;
        final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom()
                - getCompoundPaddingTop();
        availableWidth = getMeasuredWidth() - getCompoundPaddingLeft()
                - getCompoundPaddingRight();
        // Before the first measure the width is 0, so no fit happens until layout gives a real
        // width and onSizeChanged refits.
        if (availableWidth <= 0) return;
        availableRect.right = availableWidth;
        availableRect.bottom = heightLimit;
        // Applied as pixels through super so that originalTextSize is not overwritten, which the
        // overridden setTextSize would do.
        super.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getCachedSize(
                        startSize,
                        (int) originalTextSize,
                        sizeTester,
                        availableRect

                )
        );
    }

    @Override
    public void setSingleLine(final boolean singleLine) {
        super.setSingleLine(singleLine);
        // Turning single line off removes the limit entirely; it does not restore an earlier
        // maxLines.
        if (singleLine) {
            maxLines = 1;
        } else {
            maxLines = -1;
        }
        requestRefit();
    }

    /**
     * Override the set text size to update our internal reference values
     */
    @Override
    public void setTextSize(final int unit, final float size) {
        final Context c = getContext();
        final Resources r;

        if (c == null) {
            // Without a context, the system resources are used to convert the unit.
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }
        originalTextSize =
                TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        sizeCache.clear();
        adjustTextSize();
    }

    public AutoResizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Caches by text length only, so two texts of the same length share a size until the cache is
     * cleared.
     */
    private int getCachedSize(final int start, final int end, final SizeTester sizeTester,
                             final RectF availableSPace) {

        if (!enableSizeCache) {
            return binarySearchSize(start, end, sizeTester, availableSPace);
        }

        final String text = getText().toString();
        final int textLength = text == null ? 0 : text.length();
        final int key = textLength;
        int size = sizeCache.get(key);
        // Zero is the missing-key value, so a fitted size of 0 would be searched again.
        if (size != 0) {
            return size;
        }
        size = binarySearchSize(start, end, sizeTester, availableSPace);
        sizeCache.put(key, size);
        return size;
    }

    private int binarySearchSize(final int start, final int end, final SizeTester sizeTester,
                                 final RectF availableSPace) {

        // If start itself is too big, hi becomes start - 1 and that value is returned; for start
        // 10 and end 11 the result is 9.
        int lastBest = start;
        int lo = start;

        int hi = end - 1;
        int mid = 0;

        // For start 10 and end 20 (hi 19): 14 fits, so lo becomes 15; 17 is too big, so hi and
        // lastBest become 16; 15 fits, so lastBest is 15 and lo 16; 16 fits, so lastBest is 16 and
        // lo 17; the loop ends and returns 16.
        while (lo <= hi) {
            // The unsigned shift halves the sum without going negative even if the addition
            // overflows int.
            mid = (lo + hi) >>> 1;
            final int midValCmp =
                    sizeTester.testSize(mid, availableSPace);
            if (midValCmp < 0) {
                lastBest = lo;
                lo = mid + 1;
            } else if (midValCmp > 0) {
                hi = mid - 1;
                lastBest = hi;
            } else {
                return mid;
            }
        }
        // make really sure we get the last value from a test
        return lastBest;
    }

    private interface SizeTester {
        /**
         * @param suggestedSize Size of text to be tested
         * @param availableSPace available space in which text must fit
         *
         * @return an integer < 0 if after applying {@code suggestedSize} to text, it takes less
         * space than {@code availableSPace}, > 0 otherwise
         */
        public int testSize(final int suggestedSize, final RectF availableSPace);
    }

    public AutoResizeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

}
