/*
 * Animates text sliding from the right edge until it is fully past the left edge, painted with a
 * mirrored rainbow gradient. The constructor fixes the duration from the text width. drawText
 * renders each frame into a cached offscreen bitmap of the canvas size, clearing it and then
 * copying it onto the target canvas.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/** 七彩字幕，贯穿屏幕 */
public class RainbowAcrossText implements IAnimateText {
    private static final int[] COLORS = new int[] {0xffff1313, 0xffffd100, 0xff51ce61, 0xff62c7f2,
            0xff633cfe, 0xfffb4343};

    private String text;
    private Paint paint;
    private float textWidth;
    private final long durationMillis;
    private Rect textBounds;
    private final Map<Integer, Map<Integer, Bitmap>> bitmapCache;
    private final Canvas offscreenCanvas;

    public RainbowAcrossText(String text) {
        this.text = text;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setTextSize(45);
        this.textWidth = paint.measureText(this.text);
        this.paint.setShader(new LinearGradient(0, 0, textWidth, 0, COLORS, null,
                Shader.TileMode.MIRROR));
        // The time to travel textWidth + 300 units at 235 units per second; a text 170 wide gives
        // 470 * 1000 / 235 = 2000 ms. The sum is truncated to long before multiplying.
        durationMillis = (long)(textWidth + 300) * 1000 / 235;
        this.textBounds = new Rect();
        this.bitmapCache = new HashMap<>();
        offscreenCanvas = new Canvas();
    }

    @Override
    public void drawText(Canvas canvas, float progress) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float scale = width / 300f;
        Bitmap bitmap = getCachedBitmap(width, height);
        offscreenCanvas.setBitmap(bitmap);

        paint.setTextSize(45 * scale);
        // textWidth is remeasured at the scaled size, but durationMillis keeps its value from
        // construction.
        textWidth = paint.measureText(this.text);
        paint.getTextBounds(this.text, 0, this.text.length(), textBounds);
        // Layout uses a space 300 units wide. At progress 1, x = width - scale * (textWidth + 300)
        // = -scale * textWidth, where textWidth is the width measured at construction, so the text
        // has just left the screen.
        float x = width + (-235 * scale) * (durationMillis * progress) / 1000;
        // exactCenterY is relative to the baseline, so subtracting it centers the text bounds at
        // mid-height.
        float y = height / 2 - textBounds.exactCenterY();
        offscreenCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        offscreenCanvas.drawText(this.text, x, y, paint);
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    @Override
    public Observable<AnimateTextInfo> prepare() {
        return Observable.just(new AnimateTextInfo(durationMillis, System.currentTimeMillis(), 300,
                200, 40));
    }

    private Bitmap getCachedBitmap(int width, int height) {
        // Bitmaps are keyed by width, then height, so a canvas size seen before reuses its bitmap
        // instead of allocating a new one each frame.
        Map<Integer, Bitmap> bitmapMap = this.bitmapCache.get(width);

        if (bitmapMap != null) {
            Bitmap bitmap = bitmapMap.get(height);

            if (bitmap != null) {
                return bitmap;
            }
        } else {
            bitmapMap = new HashMap<>();
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmapMap.put(height, bitmap);
        this.bitmapCache.put(width, bitmapMap);
        return bitmap;
    }
}
