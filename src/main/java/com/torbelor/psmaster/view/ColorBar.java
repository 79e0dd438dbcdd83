/*
 * Lays out the colors array as equal-width swatches across the padded width, and maps a touch's x
 * position back to an index into that same array. onTouchEvent sends each down and move event
 * through pick. pick reports to IColorCallback only when the index changes, while the finger's
 * window position is reported on every such event. Lift or cancel ends the drag through
 * onCursorDragEnd. setColors resets the selection to -1, so the first pick after new colors is
 * reported even if it lands on the previously chosen index.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torbelor.model.ps.JalvitiaPoint;

/**
 * A horizontal strip of color swatches. Touching or dragging along it picks the swatch under the
 * finger; the finger's position is reported in window coordinates so a preview can follow it.
 */
public class ColorBar extends View {
    /**
     * Told the color under the finger each time it changes.
     */
    public interface IColorCallback {
        void onColorChanged(int color);
    }

    /**
     * Told where the finger is while it drags along the bar, and when it lifts.
     */
    public interface IColorCursorPositionCallback {
        /**
         * @param point the finger's position in window coordinates
         */
        void onCursorPositionChanged(JalvitiaPoint point);

        void onCursorDragEnd();
    }

    /**
     * Columns of checker cells in a transparent swatch; the row count follows from the swatch
     * height so the cells stay square.
     */
    private static final int GRID_CELLS = 4;

    /**
     * Shared by plain swatches and checker cells, so its color is set before every rectangle.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused buffer for getLocationInWindow, avoiding an allocation on each move event.
     */
    private final int[] windowLocation = new int[2];
    /**
     * Kept non-null so drawing and touch handling need only test the length.
     */
    private int[] colors = new int[0];
    /**
     * -1 matches no real index, so any pick after a reset counts as a change.
     */
    private int selectedIndex = -1;
    private IColorCallback colorCallback;
    private IColorCursorPositionCallback positionCallback;

    public ColorBar(Context context) {
        super(context);
    }

    public ColorBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColors(int[] colors) {
        // A null array becomes empty, which turns off both drawing and touch handling.
        this.colors = colors == null ? new int[0] : colors;
        selectedIndex = -1;
        invalidate();
    }

    public void setColorCallback(IColorCallback colorCallback) {
        this.colorCallback = colorCallback;
    }

    public void setPositionCallback(IColorCursorPositionCallback positionCallback) {
        this.positionCallback = positionCallback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) {
            return;
        }
        // E.g. width 300, padding 10 on each side and 7 colors give a swatch width of 280 / 7 =
        // 40.
        float swatchWidth = swatchWidth();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < colors.length; i++) {
            float left = getPaddingLeft() + i * swatchWidth;
            if (colors[i] == Color.TRANSPARENT) {
                drawTransparentSwatch(canvas, left, top, left + swatchWidth, bottom);
            } else {
                paint.setColor(colors[i]);
                canvas.drawRect(left, top, left + swatchWidth, bottom, paint);
            }
        }
    }

    /**
     * Transparent shows as a light and dark grid, like image editors do.
     */
    private void drawTransparentSwatch(Canvas canvas, float left, float top, float right, float bottom) {
        // E.g. a 40-wide swatch gives 10-wide cells; a height of 35 gives ceil(3.5) = 4 rows, and
        // the Math.min clips the last row to 5 pixels.
        float cell = (right - left) / GRID_CELLS;
        if (cell <= 0) {
            return;
        }
        int rows = (int) Math.ceil((bottom - top) / cell);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < GRID_CELLS; col++) {
                // Alternating by row plus column makes neighbouring cells differ both across and
                // down.
                paint.setColor((row + col) % 2 == 0 ? Color.WHITE : Color.LTGRAY);
                float cellTop = top + row * cell;
                canvas.drawRect(left + col * cell, cellTop, left + (col + 1) * cell,
                        Math.min(bottom, cellTop + cell), paint);
            }
        }
    }

    private float swatchWidth() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Float division lets the swatches fill the width with no gap left by rounding.
        return colors.length == 0 ? 0 : (float) width / colors.length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means this view gets no further events for that
        // gesture.
        if (colors.length == 0 || !isEnabled()) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps an enclosing parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // The color is updated before the position is reported, so a preview can use both
                // together.
                pick(event.getX());
                if (positionCallback != null) {
                    getLocationInWindow(windowLocation);
                    // Event coordinates are relative to this view; adding the view's window offset
                    // gives window coordinates, truncated to int.
                    positionCallback.onCursorPositionChanged(new JalvitiaPoint(
                            windowLocation[0] + (int) event.getX(),
                            windowLocation[1] + (int) event.getY()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (positionCallback != null) {
                    positionCallback.onCursorDragEnd();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Selects the swatch under x, clamped to the first and last swatch, and reports a new color.
     */
    private void pick(float x) {
        float swatchWidth = swatchWidth();
        if (swatchWidth <= 0) {
            return;
        }
        // E.g. x = 95, left padding 10 and swatch width 40 give (85 / 40) = 2.125, which truncates
        // to index 2. A touch left or right of the swatches clamps to the first or last swatch.
        int index = (int) ((x - getPaddingLeft()) / swatchWidth);
        index = Math.max(0, Math.min(colors.length - 1, index));
        // Moves that stay within one swatch do not report again.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (colorCallback != null) {
                colorCallback.onColorChanged(colors[index]);
            }
        }
    }
}
