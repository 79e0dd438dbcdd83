/*
 * Combines three matrices: baseMatrix fits and centers the drawable, userMatrix holds the
 * gestures' zoom and pan, and drawMatrix is their product passed to setImageMatrix. Pinches and
 * double taps go through zoomBy, which clamps the running scale between minScale and MAX_SCALE and
 * scales userMatrix around the focus point. Drags translate userMatrix directly. Both paths end in
 * applyMatrix, which pulls the mapped image back to cover or center the view. A new drawable or
 * view size rebuilds the fit and zooms to minScale.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * An image view that fits its image inside itself and lets the user zoom it with two fingers,
 * drag it, and double-tap between fit and double size. The image never leaves empty space on a
 * side it could cover.
 */
public class PinchImageView extends AppCompatImageView {
    /**
     * Like scale, measured against the fitted size, not the image's pixels.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Scale relative to fitting the image in the view.
     */
    protected float minScale = 1f;
    /**
     * The zoom that userMatrix currently holds relative to the fit; zoomBy and onDoubleTap rely on
     * it matching userMatrix.
     */
    private float scale = 1f;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        super(context);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The view honours setImageMatrix only with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distance is the previous position minus the current one, so it is negated to
                // make the image follow the finger.
                userMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // E.g. with minScale 1, scale 1 targets 2 and zooms by 2, while scale 3 targets 1
                // and zooms by 1/3.
                float target = scale > minScale ? minScale : Math.max(DOUBLE_TAP_SCALE, minScale);
                zoomBy(target / scale, e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set an image before this class's fields exist.
        if (scaleDetector != null) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the fit, so the zoom and pan are dropped.
        resetMatrix();
    }

    /**
     * Back to the image fitted and centered, at the minimum scale.
     */
    protected void resetMatrix() {
        Drawable drawable = getDrawable();
        // Without both view sizes and an intrinsic image size, the fit below would divide by zero
        // or come out negative.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // E.g. a 1000x800 view and a 2000x1000 image give fit = min(0.5, 0.8) = 0.5, so the image
        // shows at 1000x500 and is shifted down by (800 - 500) / 2 = 150.
        float fit = Math.min(getWidth() / dw, getHeight() / dh);
        baseMatrix.reset();
        baseMatrix.postScale(fit, fit);
        baseMatrix.postTranslate((getWidth() - dw * fit) / 2, (getHeight() - dh * fit) / 2);
        userMatrix.reset();
        // With scale back at 1, zoomBy(minScale) leaves both scale and userMatrix at minScale,
        // clamped to MAX_SCALE.
        scale = 1f;
        zoomBy(minScale, getWidth() / 2f, getHeight() / 2f);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // E.g. scale 3 and factor 2 ask for 6, which is clamped to 4, so the factor applied
        // becomes 4 / 3.
        float target = Math.max(minScale, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        userMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /**
     * Keeps the image centered along a side where it is smaller than the view, and its edges
     * outside the view along a side where it is larger.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        // Mapping the image's own bounds through both matrices gives where it sits on screen.
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);

        float dx = 0, dy = 0;
        // E.g. a 600-wide image at left 100 in a 1000-wide view gives dx = 200 - 100 = 100, which
        // centers it.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The same correction goes into userMatrix so that the next gesture starts from the
        // corrected position.
        userMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image, touches get the default handling.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Stops a parent from taking the drag or pinch.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress, the gesture detector gets no events, so two-finger moves
        // do not also pan or register taps.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Consuming every event keeps the later events of each gesture coming to this view.
        return true;
    }
}
