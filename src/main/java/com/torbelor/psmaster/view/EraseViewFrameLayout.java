package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds an {@link EraseView} and, while a finger is on it, draws a ring the size of the eraser
 * around the finger, so the user sees what will be rubbed away.
 */
public class EraseViewFrameLayout extends FrameLayout {
    private static final float DEFAULT_RADIUS = 30f;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect eraseViewHitRect = new Rect();
    private boolean hitRectKnown = false;
    private float radius = DEFAULT_RADIUS;
    private boolean touching = false;
    private float touchX;
    private float touchY;

    public EraseViewFrameLayout(Context context) {
        super(context);
        init();
    }

    public EraseViewFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EraseViewFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3f);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setShadowLayer(2f, 0, 0, Color.BLACK);
    }

    /**
     * Finds where the erase view lies in this layout, after it has been placed; touches outside
     * it draw no ring.
     *
     * @return the erase view's area in this layout's coordinates; empty when there is none
     */
    public Rect getEraseViewHitRect() {
        eraseViewHitRect.setEmpty();
        hitRectKnown = false;
        EraseView eraseView = findEraseView(this);
        if (eraseView != null) {
            eraseView.getDrawingRect(eraseViewHitRect);
            offsetDescendantRectToMyCoords(eraseView, eraseViewHitRect);
            // Until the view is laid out at its new size, use its layout params.
            if (eraseViewHitRect.isEmpty() && eraseView.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams params = (MarginLayoutParams) eraseView.getLayoutParams();
                eraseViewHitRect.set(params.leftMargin, params.topMargin,
                        params.leftMargin + params.width, params.topMargin + params.height);
            }
            hitRectKnown = !eraseViewHitRect.isEmpty();
        }
        return eraseViewHitRect;
    }

    /**
     * @param radius the eraser's width, which is the ring's diameter
     */
    public void setScale(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * Forgets the erase view's area and hides the ring.
     */
    public void reset() {
        eraseViewHitRect.setEmpty();
        hitRectKnown = false;
        touching = false;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                touching = hitRectKnown && eraseViewHitRect.contains((int) touchX, (int) touchY);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (touching) {
            canvas.drawCircle(touchX, touchY, radius / 2, ringPaint);
        }
    }

    private static EraseView findEraseView(View view) {
        if (view instanceof EraseView) {
            return (EraseView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EraseView found = findEraseView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
