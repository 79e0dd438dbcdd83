/*
 * Draws a half-transparent black overlay with a clear circular hole in the centre and a white ring
 * just outside it. onSizeChanged renders the overlay once into maskBitmap, and onDraw only copies
 * that bitmap onto the canvas. getCover builds a separate new bitmap holding a filled circle of
 * the same 127dp radius, without touching the field.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.torbelor.model.util.SizeUtil;

/**
 * 半透明黑色遮罩和白色圆环
 */
public class RoundCoverView extends View {
    private Bitmap maskBitmap;

    public RoundCoverView(Context context) {
        this(context, null);
    }

    public RoundCoverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getCover() {
        // length is the circle's radius. The bitmap is therefore 2 × radius square, and the circle
        // centred at (radius, radius) touches all four edges.
        int length = SizeUtil.dpToPx(127.0F, getContext()); // 圆半径
        Bitmap maskBitmap = Bitmap.createBitmap(length * 2, length * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);

        Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(length, length, length, fillPaint);

        return maskBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w == oldw && h == oldh) {
            return;
        }

        // A new bitmap is made for each new size; the early return above skips this step when the
        // size is unchanged.
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);

        canvas.drawColor(0x7f000000);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT with an opaque paint removes the dimming wherever the circle is drawn, leaving a
        // fully clear 127dp hole.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        canvas.drawCircle(w / 2, h / 2, SizeUtil.dpToPx(127.0F, getContext()), paint);
        paint.setXfermode(null);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(SizeUtil.dpToPx(2.0F, getContext()));
        // A ring of radius 128dp with a 2dp stroke covers 127dp to 129dp, so its inner edge meets
        // the rim of the hole.
        canvas.drawCircle(w / 2, h / 2, SizeUtil.dpToPx(128.0F, getContext()), paint);
    }
}
