/*
 * SurfaceView overlay that draws an animated focus indicator where the user taps and asks its
 * focus handler to start focusing. A tap sets the frame counter to 0. A background thread started
 * in surfaceCreated then draws one frame every 40 ms and advances the counter until it reaches 25,
 * and the thread exits once surfaceDestroyed clears running. Taps are refused while an animation
 * is running.
 */
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.orhanobut.logger.Logger;

import top.youpeng.biuvideo.R;

public class CameraFocusView extends SurfaceView implements Runnable, SurfaceHolder.Callback {

    private int viewWidth;

    private int viewHeight;
    private float touchX;

    private float touchY;
    private int focusBaseRadius;

    private int focusRingRadius;

    private int radiusStep;

    /**
     * volatile because the UI thread clears it while the drawing thread loops on it.
     */
    private volatile boolean running;

    private Paint paint;

    private final SurfaceHolder surfaceHolder;

    /**
     * -1 means idle, 0 to 24 are animation frames, and 25 marks a finished run. The UI thread
     * writes it on a tap and the drawing thread advances it.
     */
    private int animationFrame;

    private CameraPreview.IDoFocusHandler focusHandler;

    private void drawFrame() {
        // The holder's lock covers the whole lock and unlock pair; a null canvas skips the frame
        // without drawing.
        synchronized (surfaceHolder) {
            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas == null) {
                return;
            }
            // CLEAR wipes the previous frame to transparent before the new one is drawn.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPaint(paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // Clamped so the outer circle at full size stays inside the view.
            touchX = Math.min(Math.max(touchX, focusBaseRadius), viewWidth - focusBaseRadius);
            touchY = Math.min(Math.max(touchY, focusBaseRadius), viewHeight - focusBaseRadius);

            int radius;
            float alpha = 1;
            // With base 108 and step 2 (a 1080-wide view): frames 0 to 5 grow the circle from 98
            // to 108 while the ring fades from alpha 1 to 0.5. Frames 6 to 11 shrink it from 106
            // to 96 while the ring goes from 0.1 to 0.6. Frames 12 to 17 grow it again and 18 to
            // 23 shrink it, with the ring fully opaque. Frame 24 gives radius 0, so only the clear
            // happens.
            if (animationFrame < 6) {
                //聚焦框放大动画
                radius = focusBaseRadius - (5 - animationFrame) * radiusStep;
                alpha = 1 - animationFrame * 0.1f;
            } else if (animationFrame >= 12 && animationFrame < 18) {
                //聚焦框放大动画
                radius = focusBaseRadius - (17 - animationFrame) * radiusStep;
            } else if (animationFrame < 12) {
                //聚焦框缩小动画
                radius = focusBaseRadius - (animationFrame - 5) * radiusStep;
                alpha = 1 - (15 - animationFrame) * 0.1f;
            } else if (animationFrame >= 24) {
                radius = 0;
            } else {
                //聚焦框缩小动画
                radius = focusBaseRadius - (animationFrame - 17) * radiusStep;
            }

            Logger.t("相机聚焦").d(radius + ":" + animationFrame);

            // The small ring is drawn only alongside the outer circle, using the frame's alpha.
            if (radius > 0) {
                paint.setAlpha(255);
                paint.setStrokeWidth(3);
                canvas.drawCircle(touchX, touchY, radius, paint);

                paint.setAlpha((int) (255 * alpha));
                paint.setStrokeWidth(3.5f);
                canvas.drawCircle(touchX, touchY, focusRingRadius, paint);
            }

            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Fixed size from the caller; onMeasure then ignores the measure specs.
     */
    public CameraFocusView(Context context, int width, int height) {
        super(context);
        viewWidth = width;
        viewHeight = height;
        surfaceHolder = getHolder();
        init();
    }

    public CameraFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceHolder = getHolder();
        init();
    }

    private void init() {
        surfaceHolder.addCallback(this);
        // Places this surface above the camera preview surface; TRANSLUCENT lets the preview show
        // through the cleared pixels.
        setZOrderMediaOverlay(true);
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.white));
        paint.setStyle(Paint.Style.STROKE);

        setFocusable(true);
        animationFrame = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The radii derive from width: 1080 gives base 108, ring 36 and step 2. A width under 500
        // gives step 0, so the circle keeps one size.
        if (viewWidth + viewHeight > 0) {
            setMeasuredDimension(viewWidth, viewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
        }
        focusBaseRadius = viewWidth / 10;
        focusRingRadius = viewWidth / 30;
        radiusStep = focusBaseRadius / 50;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN outside a running animation is consumed; a counter of -1 or 25 accepts
        // a new tap.
        if (((animationFrame >= 0 && animationFrame <= 24) || event.getAction() != MotionEvent.ACTION_DOWN)) {
            return false;
        }

        touchX = event.getX();
        touchY = event.getY();

        animationFrame = 0;
        if (focusHandler != null) {
            // Focus is requested on the tap itself, before the first frame is drawn.
            focusHandler.doFocus();
        }
        return true;
    }

    @Override
    public void run() {
        while (running) {
            if (animationFrame >= 0 && animationFrame < 25) {
                drawFrame();
                // The counter stops advancing at 25, so the thread sleeps idle until the next tap
                // resets it.
                animationFrame++;
            }
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setDoFocusHandler(CameraPreview.IDoFocusHandler handler) {
        this.focusHandler = handler;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new thread starts on each surface creation; running is set before start so the loop
        // does not exit at once.
        Thread thread = new Thread(CameraFocusView.this);
        running = true;
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The thread ends after its current sleep; nothing waits for it.
        running = false;
    }
}
