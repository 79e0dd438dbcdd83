/*
 * Turns the pointer tracking of a MultiPointerGestureDetector into pan, pinch-scale and rotation
 * values. The constructor registers this object as the wrapped detector's listener, so events
 * passed to onTouchEvent come back as start, move and end callbacks, which are forwarded to an
 * optional Listener. Inside those callbacks the listener reads the getters, which compare start
 * and current pointer positions. Scale and rotation use only pointers 0 and 1, while center and
 * translation average every tracked pointer.
 */
package com.torbelor.psmaster.doutu;

import android.view.MotionEvent;

public class TransformGestureDetector implements MultiPointerGestureDetector.Listener {
    public interface Listener {
        void onTransformBegin(TransformGestureDetector detector);
        void onTransformUpdate(TransformGestureDetector detector);
        void onTransformEnd(TransformGestureDetector detector);
    }

    private final MultiPointerGestureDetector detector;
    /**
     * Null until setListener is called; until then the three gesture callbacks do nothing.
     */
    private Listener listener = null;

    @Override
    public void onGestureStart(MultiPointerGestureDetector mDetector) {
        if (listener != null) {
            listener.onTransformBegin(this);
        }
    }

    @Override
    public void onGestureMove(MultiPointerGestureDetector mDetector) {
        if (listener != null) {
            listener.onTransformUpdate(this);
        }
    }

    @Override
    public void onGestureEnd(MultiPointerGestureDetector mDetector) {
        if (listener != null) {
            listener.onTransformEnd(this);
        }
    }

    public static TransformGestureDetector create() {
        return new TransformGestureDetector(MultiPointerGestureDetector.create());
    }

    /**
     * Registering this as the detector's listener is what routes gesture callbacks here; without
     * it the Listener would never hear of a gesture.
     */
    public TransformGestureDetector(MultiPointerGestureDetector detector) {
        this.detector = detector;
        this.detector.setListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void startTracking() {
        detector.reset();
    }

    public void stopTracking() {
        detector.snapshotPositions();
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /**
     * Reads only the first length entries, so the arrays may be longer than the pointer count;
     * length 0 returns 0 instead of dividing by zero. Example: {10, 30} with length 2 gives 20.
     */
    private float average(float[] array, int length) {
        float average = 0;

        for (int i = 0; i < length; i++) {
            average += array[i];
        }

        return length > 0 ? average / length : 0;
    }

    /**
     * Current distance between pointers 0 and 1 divided by their starting distance; one pointer
     * yields 1, meaning unscaled. Example: start (0,0),(3,4) is 5 apart, now (0,0),(6,8) is 10
     * apart, so 2.
     */
    public float getScale() {
        if (detector.getPointerCount() < 2) {
            return 1;
        } else {
            final float oldX = detector.getStartX()[1] - detector.getStartX()[0];
            final float oldY = detector.getStartY()[1] - detector.getStartY()[0];

            final float newX = detector.getCurrentX()[1] - detector.getCurrentX()[0];
            final float newY = detector.getCurrentY()[1] - detector.getCurrentY()[0];

            return (float) Math.hypot(newX, newY) / (float) Math.hypot(oldX, oldY);
        }
    }

    /**
     * Angle change in radians of the vector from pointer 0 to pointer 1. Example: start (1,0) has
     * angle 0, current (0,1) has π/2, giving about 1.571. The difference is not wrapped, so it
     * lies in (-2π, 2π).
     */
    public float getRotation() {
        if (detector.getPointerCount() < 2) {
            return 0;
        } else {
            final float oldX = detector.getStartX()[1] - detector.getStartX()[0];
            final float oldY = detector.getStartY()[1] - detector.getStartY()[0];

            final float newX = detector.getCurrentX()[1] - detector.getCurrentX()[0];
            final float newY = detector.getCurrentY()[1] - detector.getCurrentY()[0];

            final float oldAngle = (float) Math.atan2(oldY, oldX);
            final float newAngle = (float) Math.atan2(newY, newX);

            return newAngle - oldAngle;
        }
    }

    /**
     * Uses start positions, not current ones, so the pivot stays fixed for the whole gesture.
     */
    public float getCenterX() {
        return average(detector.getStartX(), detector.getPointerCount());
    }

    public float getCenterY() {
        return average(detector.getStartY(), detector.getPointerCount());
    }

    /**
     * Shift of the pointers' centroid. Example: start xs 100 and 200 average 150, current 130 and
     * 230 average 180, giving 30.
     */
    public float getTranslationX() {
        return average(detector.getCurrentX(), detector.getPointerCount()) - average(detector.getStartX(), detector.getPointerCount());
    }

    public float getTranslationY() {
        return average(detector.getCurrentY(), detector.getPointerCount()) - average(detector.getStartY(), detector.getPointerCount());
    }
}
