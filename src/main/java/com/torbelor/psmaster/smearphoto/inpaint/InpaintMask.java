/*
 * Records one finger stroke at a time as white lines on a black bitmap the size of the view. A
 * down event clears the bitmap and starts a path, each move extends the path and redraws it onto
 * the bitmap, and lifting the finger hands the bitmap to the callback and clears the path. The
 * same path is drawn on screen as a half-transparent preview. The bitmap and its canvas exist only
 * after the first size change.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class InpaintMask extends View {
    public interface Callback {
        void onMaskChanged(Bitmap bitmap);
    }

    /**
     * Only addPoint reads this; it lets an addPoint call start a path when no touch has started
     * one.
     */
    private boolean firstTouch = true;
    private Paint maskPaint;
    private Path path;
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    private Paint previewPaint;
    private Callback callback;

    public InpaintMask(Context context) {
        this(context, null);
    }

    public InpaintMask(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        path = new Path();

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.WHITE);
        maskPaint.setDither(true);
        maskPaint.setStyle(Paint.Style.STROKE);
        maskPaint.setStrokeJoin(Paint.Join.ROUND);
        maskPaint.setStrokeCap(Paint.Cap.ROUND);

        previewPaint = new Paint(maskPaint);
        // Clearing the top bit of the alpha byte turns 0xFF into 0x7F, so the preview draws at
        // about half opacity while the mask stays opaque.
        previewPaint.setColor(Color.WHITE & 0x7FFFFFFF);
    }

    public void clearMask() {
        maskCanvas.drawColor(Color.BLACK);
        invalidate();
    }

    private void startPath(float x, float y) {
        path.reset();
        path.moveTo(x, y);
    }

    public void addPoint(float x, float y) {
        if (firstTouch) {
            startPath(x, y);
            firstTouch = false;
        }
        path.lineTo(x, y);

        // The whole path is redrawn on each move; overdrawing in the same white leaves earlier
        // segments unchanged.
        maskCanvas.drawPath(path, maskPaint);
    }

    public Bitmap getBitmap() {
        // Returns the bitmap the view keeps drawing into, not a copy.
        return maskBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(path, previewPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilding only on a real size change also wipes any strokes.
        if (w != oldw || h != oldh) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawColor(Color.BLACK);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts from an all-black mask, so only the latest stroke is
                // reported.
                clearMask();
                startPath(x, y);
                firstTouch = false;
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (callback != null) {
                    callback.onMaskChanged(maskBitmap);
                }

                // Resetting after the callback removes the preview on the following invalidate,
                // while the bitmap keeps the stroke until the next down.
                path.reset();
                break;
            default:
                break;
        }

        invalidate();

        // Consuming every event keeps moves and the up event arriving after the down.
        return true;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.maskPaint.setStrokeWidth(strokeWidth);
        this.previewPaint.setStrokeWidth(strokeWidth);
    }
}
