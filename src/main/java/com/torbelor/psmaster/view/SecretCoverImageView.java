/*
 * Shows an image only where the user has painted on a transparent layer bitmap the size of the
 * view. drawStroke adds opaque white along a path and eraseStroke clears it. Neither one redraws,
 * so callers follow with refresh. onDraw masks the drawn image with the layer using DST_IN.
 * getCoverBitmap produces the same masked result as a standalone bitmap at the layer's size. The
 * stroke methods rely on onSizeChanged having created layerCanvas first.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SecretCoverImageView extends ImageView {
    private Bitmap imageBitmap;
    private Bitmap layerBitmap;
    private Canvas layerCanvas;
    private Paint drawPaint;
    private Paint erasePaint;
    private Paint maskPaint; // 给前景打遮罩

    public SecretCoverImageView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        // A hardware layer gives the view its own offscreen buffer, so DST_IN in onDraw masks only
        // this view's image and not what lies beneath it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        drawPaint = new Paint();
        drawPaint.setColor(Color.WHITE);
        drawPaint.setStyle(Paint.Style.STROKE);

        erasePaint = new Paint();
        erasePaint.setColor(Color.WHITE);
        erasePaint.setStyle(Paint.Style.STROKE);
        // CLEAR makes every touched pixel transparent regardless of paint colour, so erased areas
        // hide the image again.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        maskPaint = new Paint();
        // DST_IN keeps the already drawn image only where the layer has alpha, scaling the image's
        // alpha by the layer's alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public SecretCoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SecretCoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void drawStroke(Path path, int penSize) {
        drawPaint.setStrokeWidth(penSize);
        layerCanvas.drawPath(path, drawPaint);
    }

    public void eraseStroke(Path path, int penSize) {
        erasePaint.setStrokeWidth(penSize);

        layerCanvas.drawPath(path, erasePaint);
    }

    public void refresh() {
        invalidate();
    }

    public void clearLayer() {
        // Hides the whole image from the next draw on; call refresh to show the change.
        layerBitmap.eraseColor(Color.TRANSPARENT);
    }

    public Bitmap getCoverBitmap() {
        if (imageBitmap == null || layerBitmap == null) {
            return null;
        }

        // The source is stretched to the layer's exact size, whatever way the ImageView displays
        // it, so image pixels line up with layer pixels.
        Bitmap bitmap = Bitmap.createScaledBitmap(
                imageBitmap, layerBitmap.getWidth(), layerBitmap.getHeight(), true);

        Bitmap cover = layerBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(cover);

        Paint paint = new Paint();
        // SRC_IN draws the image only where the copied layer has alpha, so unpainted areas of the
        // result stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, 0, 0, paint);

        return cover;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (layerBitmap != null) {
            canvas.drawBitmap(layerBitmap, 0, 0, maskPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // On first sizing the layer starts fully transparent. Later resizes scale the existing
        // strokes to the new size, so painted areas keep their relative positions.
        if (layerBitmap == null) {
            layerBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layerBitmap);
            layerBitmap.eraseColor(Color.TRANSPARENT);
        } else {
            layerBitmap = Bitmap.createScaledBitmap(layerBitmap, w, h, true);
            layerCanvas = new Canvas(layerBitmap);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        // Kept for getCoverBitmap; the other setImage methods do not update it.
        imageBitmap = bm;
    }
}
