/*
 * Dims the view with translucent black and cuts the shape of the make_guide_1 drawable out of it,
 * placed against the right edge 36dp from the top, so whatever lies under that shape shows
 * through. The dimming bitmap is rebuilt at the view's size whenever onSizeChanged reports a new
 * size, and onDraw composites it in a layer of its own.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;

public class MakeGuideCover extends View {
    private Bitmap guideBitmap;
    private Bitmap overlayBitmap;
    private Paint holePaint = new Paint();
    private Xfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public MakeGuideCover(Context context) {
        this(context, null);
    }

    public MakeGuideCover(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        guideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.make_guide_1);
    }

    private Bitmap createOverlay(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Black at alpha 0xb2, covering the whole bitmap.
        canvas.drawColor(0xb2000000);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(),
                null, Canvas.ALL_SAVE_FLAG);
        {
            // The layer keeps DST_OUT from erasing anything drawn under this view; only the
            // overlay loses alpha, and only where the guide bitmap is opaque.
            canvas.drawBitmap(overlayBitmap, 0, 0, holePaint);
            holePaint.setXfermode(clearMode);
            canvas.drawBitmap(guideBitmap, getWidth() - guideBitmap.getWidth(),
                    SizeUtil.dpToPx(36f, getContext()), holePaint);
            // Reset so the next frame draws the overlay with normal blending.
            holePaint.setXfermode(null);
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            overlayBitmap = createOverlay(w, h);
        }
    }
}
