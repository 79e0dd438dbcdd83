/*
 * Draws a page indicator: a full-width rounded track and a rounded bar slid across it by page
 * position. Measuring turns the page count into the view width, the per-page step, and the bar
 * width. updatePosition moves the bar by whole pages plus a scroll fraction and redraws.
 * setPageCount must be called before measuring for the view to have any width; a count of 1 hides
 * the view.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 键盘分页指示条。
 */
public class KeyboardIndicator extends View {
    /**
     * 页数
     */
    private int pageCount;

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * 指示条的背景颜色。
     */
    private int backgroundColor;

    /**
     * 实际移动的指示条的颜色。
     */
    private int indicatorColor;

    /**
     * 指示器的背景矩形。
     */
    private RectF backgroundRect;

    /**
     * 实际移动的指示条矩形。
     */
    private RectF indicatorRect;

    /**
     * 实际移动指示条的水平坐标位移。
     */
    private float offset;

    /**
     * 每个 Page 占据的宽度。页数超过 24 时按指示器总宽度平分。
     */
    private float pageWidth;

    /**
     * 实际移动的指示条的宽度，不小于 5dp。
     */
    private int dotWidth;

    /**
     * 圆角半径，为指示器高度的一半。
     */
    private float radius;
    /**
     * Kept so onMeasure can convert dp to pixels.
     */
    private Context context;

    public KeyboardIndicator(Context context) {
        this(context, null);
    }

    public KeyboardIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundRect = new RectF();
        indicatorRect = new RectF();

        backgroundColor = Color.parseColor("#e4e4e4");
        indicatorColor = Color.parseColor("#bcbcbc");
    }

    /**
     * 更新 KeyboardIndicator 位置
     * @param position 位置序号
     * @param positionOffset 位置偏移，用于平滑移动动画
     */
    public void updatePosition(int position, float positionOffset) {
        // 最后一页不再叠加偏移
        if (position == pageCount - 1) {
            // For example, with pageWidth 42 px, position 2 and fraction 0.5 give an offset of 105
            // px; on the last page the bar stays at 2 * 42.
            offset = pageWidth * position;
        }else {
            offset = pageWidth * (position + positionOffset);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(backgroundColor);
        // Both rectangles keep left and top at 0; only right and bottom are refreshed, so they
        // follow the current size.
        backgroundRect.right = getWidth();
        backgroundRect.bottom = getHeight();
        indicatorRect.right = dotWidth;
        indicatorRect.bottom = getHeight();
        canvas.drawRoundRect(backgroundRect, radius, radius, paint);

        // Translating the canvas moves the bar, which is always defined at the origin, so its left
        // edge lands at offset.
        canvas.translate(offset, 0);
        paint.setColor(indicatorColor);
        canvas.drawRoundRect(indicatorRect, radius, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int MAX_DOT_COUNT = 24;
        int width;
        // The width depends only on the page count, capped at 24 slots of 14 dp each; the width
        // spec is ignored.
        width = Math.min(pageCount, MAX_DOT_COUNT) * DisplayUtil.dpToPx(14, context);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        radius = height / 2.f;
        // Up to 24 pages, each page gets a full 14 dp bar. Above that, the capped width is shared:
        // if 14 dp is 42 px and 5 dp is 15 px, 30 pages give width 1008, pageWidth 33.6, and
        // dotWidth 33.
        if (pageCount <= MAX_DOT_COUNT) {
            dotWidth = DisplayUtil.dpToPx(14, context);
            pageWidth = dotWidth;
        }else {
            pageWidth = (float) width / pageCount;
            dotWidth = Math.max((int) pageWidth, DisplayUtil.dpToPx(5, context));
        }

        setMeasuredDimension(width, height);
    }

    public void setPageCount(int pageCount) {
        // An unchanged count skips the visibility change and relayout.
        if (this.pageCount == pageCount) {
            return;
        }

        this.pageCount = pageCount;
        if (pageCount == 1) {
            setVisibility(View.INVISIBLE);
        }else{
            setVisibility(View.VISIBLE);
        }

        // A relayout is needed because the measured width and pageWidth both depend on the count.
        requestLayout();
    }

    public void setPosition(int position) {
        // Jumps straight to a page with no partial scroll fraction.
        updatePosition(position, 0.f);
    }
}
