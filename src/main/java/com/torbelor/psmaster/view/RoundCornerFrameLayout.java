/*
 * Clips everything its children draw to a rounded rectangle the size of the layout. The
 * constructors read the corner radii once from XML attributes. onSizeChanged rebuilds clipPath
 * from those radii whenever the size changes, and dispatchDraw applies that path around the normal
 * child drawing. A nonzero radius overrides the four per-corner values. With no attributes every
 * radius stays 0 and the path is a plain rectangle.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.torbelor.psmaster.R;

public class RoundCornerFrameLayout extends FrameLayout {
    /**
     * Rebuilt in onSizeChanged and read by dispatchDraw, so it stays empty until the first size
     * change.
     */
    private Path clipPath = new Path();

    /**
     * 一个圆角半径，该值与下面的四个值同时存在时优先取该值
     */
    private int radius = 0;

    /**
     * 左上方的圆角半径，该值与上面值同时存在时优先取radius
     */
    private int topLeftRadius;

    /**
     * 右上方的圆角半径，该值与上面值同时存在时优先取radius
     */
    private int topRightRadius;

    /**
     * 右下方的圆角半径，该值与上面值同时存在时优先取radius
     */
    private int bottomRightRadius;

    /**
     * 左下方的圆角半径，该值与上面值同时存在时优先取radius
     */
    private int bottomLeftRadius;

    public RoundCornerFrameLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray custom;
        if (attrs != null) {
            // Each index below reads one dimension from this styleable array, and a missing
            // attribute yields 0. A radius of 0 means the per-corner values are used instead.
            custom = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerFrameLayout, 0, 0);

            try {
                radius = custom.getDimensionPixelOffset(2,
                        0);
                topLeftRadius = custom.getDimensionPixelOffset(3,
                        0);
                topRightRadius = custom.getDimensionPixelOffset(4,
                        0);
                bottomRightRadius = custom.getDimensionPixelOffset(0,
                        0);
                bottomLeftRadius = custom.getDimensionPixelOffset(1,
                        0);
            } finally {
                // Recycling in finally returns the TypedArray to its pool even if one of the reads
                // throws.
                custom.recycle();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving first and restoring to this count afterwards undoes the clip, so it does not
        // carry over to drawing that follows this view.
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);

        canvas.restoreToCount(count);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        RectF rect = new RectF(0, 0, w, h);
        float[] radii;

        // Only a nonzero radius takes priority. For example, radius 12 gives all eight entries the
        // value 12, whatever the corner values are.
        if (radius != 0) {
            radii = new float[]{radius, radius, radius, radius,
                    radius, radius, radius, radius};
        } else {
            // addRoundRect takes x and y radius pairs, clockwise from the top-left corner. Each
            // corner fills both entries of its pair with the same value, which makes the corners
            // circular.
            radii = new float[8];
            radii[0] = radii[1] = topLeftRadius;
            radii[2] = radii[3] = topRightRadius;
            radii[4] = radii[5] = bottomRightRadius;
            radii[6] = radii[7] = bottomLeftRadius;
        }

        clipPath.addRoundRect(
                rect,
                radii,
                Path.Direction.CW);
        clipPath.close();
    }
}
