/*
 * Keeps a view-sized bitmap of strokes and shows it unchanged. drawStroke paints a path into that
 * bitmap with the given width and colour using round caps and joins, and clear erases it; neither
 * invalidates, so refresh must follow to show the change. The bitmap and canvas are created on the
 * first size change, so drawing or clearing before layout finds them null.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class PenCoverImageView extends View {
    private Canvas canvas;
    private Paint paint;
    private Bitmap bitmap;
    public PenCoverImageView(Context context) {
        super(context);
        initPaint();
    }

    public PenCoverImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PenCoverImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        setLayerType(LAYER_TYPE_HARDWARE, null);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void drawStroke(Path path, int paintSize, int paintColor) {
        // Width and colour are set on the shared paint for each call, so every stroke carries its
        // own settings.
        paint.setStrokeWidth(paintSize);
        paint.setColor(paintColor);
        canvas.drawPath(path, paint);
    }

    public void clear() {
        bitmap.eraseColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // This draw uses no paint, so the alpha of the last stroke colour doesn't apply to the
            // whole bitmap.
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            bitmap.eraseColor(Color.TRANSPARENT);
        } else {
            // Later size changes stretch the existing strokes to the new size instead of clearing
            // them.
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            canvas.setBitmap(bitmap);
        }
    }

    public void refresh() {
        invalidate();
    }
}
