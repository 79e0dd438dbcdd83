package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.torbelor.model.template.FaceCaptureContract;

/**
 * Shows the outline the user traces around a face and reports the finger's points, in this
 * view's coordinates, to a {@link FaceCaptureContract.IDrawPathCallback}. In preview mode the
 * outline is done: touches are left to the views below.
 */
public class DrawPathView extends View {
    private Path path;
    private Paint paint;
    private boolean preview;
    private FaceCaptureContract.IDrawPathCallback drawPathCallback;

    public DrawPathView(Context context) {
        super(context);
    }

    public DrawPathView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawPathView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawPathCallback(FaceCaptureContract.IDrawPathCallback drawPathCallback) {
        this.drawPathCallback = drawPathCallback;
    }

    /**
     * @param preview true while the cut-out preview is shown; the view then neither draws nor
     * takes touches
     */
    public void setPreview(boolean preview) {
        this.preview = preview;
        invalidate();
    }

    /**
     * Shows path drawn with paint; null for either clears the view.
     */
    public void drawPath(@Nullable Path path, @Nullable Paint paint) {
        this.path = path;
        this.paint = paint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!preview && path != null && paint != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (preview || drawPathCallback == null || !isEnabled()) {
            return false;
        }

        PointF point = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                drawPathCallback.onPathStart(point);
                return true;
            case MotionEvent.ACTION_MOVE:
                drawPathCallback.onPathMove(point);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                drawPathCallback.onPathEnd(point);
                return true;
            default:
                return true;
        }
    }
}
