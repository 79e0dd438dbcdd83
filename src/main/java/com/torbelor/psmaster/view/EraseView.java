package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a cut-out bitmap and lets the user rub parts of it away with a finger. The view is laid
 * out at the bitmap's pixel size, so a touch point is a bitmap pixel. {@link #setSource(File)}
 * writes the erased result into a file.
 */
public class EraseView extends View {
    private static final float DEFAULT_STROKE_WIDTH = 30f;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private float lastX;
    private float lastY;

    public EraseView(Context context) {
        super(context);
        init();
    }

    public EraseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EraseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        erasePaint.setColor(Color.TRANSPARENT);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(DEFAULT_STROKE_WIDTH);
    }

    /**
     * Shows a copy of bitmap to erase from; bitmap itself is not changed.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        bitmapCanvas = new Canvas(this.bitmap);
        path.reset();
        invalidate();
    }

    /**
     * @param strokeWidth the eraser's width in bitmap pixels
     */
    public void setStrokeWidth(float strokeWidth) {
        erasePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Drops the bitmap and whatever was erased.
     */
    public void clear() {
        bitmap = null;
        bitmapCanvas = null;
        path.reset();
        invalidate();
    }

    /**
     * Writes the bitmap with its erased parts into file as a PNG, replacing it, so the file
     * holds what the user sees. Without a bitmap the file is left as it is.
     */
    public void setSource(File file) {
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.e(e, "Save erased bitmap.");
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.e(e, "Close erased bitmap file.");
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmapCanvas == null || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                // A tap erases a dot.
                path.lineTo(x + 0.1f, y + 0.1f);
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                return true;
        }
        bitmapCanvas.drawPath(path, erasePaint);
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
