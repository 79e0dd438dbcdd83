package com.torbelor.psmaster.util;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A two-finger scale detector like the platform's ScaleGestureDetector, but without its minimum
 * span and touch slop, so it reacts to the smallest pinch.
 */
public class SensitiveScaleGestureDetector {
    public interface OnScaleGestureListener {
        /**
         * @return whether the detector should count this event as handled; when false, the next
         * event scales against the same previous span
         */
        boolean onScale(SensitiveScaleGestureDetector detector);

        /**
         * @return whether the gesture should go on; false ignores the rest of it
         */
        boolean onScaleBegin(SensitiveScaleGestureDetector detector);

        void onScaleEnd(SensitiveScaleGestureDetector detector);
    }

    private final OnScaleGestureListener listener;
    private boolean inProgress;
    private float previousSpan;
    private float currentSpan;

    public SensitiveScaleGestureDetector(Context context, OnScaleGestureListener listener) {
        this.listener = listener;
    }

    /**
     * @return the ratio of the current span to the previous one, 1 when there is none
     */
    public float getScaleFactor() {
        return previousSpan > 0 ? currentSpan / previousSpan : 1f;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            endGesture();
            return true;
        }

        // Fingers left after a lift; the one lifting still counts in this event.
        int pointers = event.getPointerCount();
        if (action == MotionEvent.ACTION_POINTER_UP) {
            pointers--;
        }

        if (pointers < 2) {
            endGesture();
            return true;
        }

        float span = span(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP || !inProgress) {
            // The finger set changed: restart from the new span so the scale does not jump.
            endGesture();
            previousSpan = span;
            currentSpan = span;
            inProgress = span > 0 && listener.onScaleBegin(this);
            return true;
        }

        if (action == MotionEvent.ACTION_MOVE) {
            currentSpan = span;
            if (listener.onScale(this)) {
                previousSpan = currentSpan;
            }
        }
        return true;
    }

    private void endGesture() {
        if (inProgress) {
            inProgress = false;
            listener.onScaleEnd(this);
        }
        previousSpan = 0;
        currentSpan = 0;
    }

    /**
     * Average distance of the fingers from their centre, doubled (like the platform detector),
     * leaving out the pointer at skipIndex.
     */
    private static float span(MotionEvent event, int skipIndex) {
        int count = event.getPointerCount();
        int used = 0;
        float sumX = 0, sumY = 0;
        for (int i = 0; i < count; i++) {
            if (i == skipIndex) continue;
            sumX += event.getX(i);
            sumY += event.getY(i);
            used++;
        }
        if (used < 2) {
            return 0;
        }
        float focusX = sumX / used;
        float focusY = sumY / used;
        float devSum = 0;
        for (int i = 0; i < count; i++) {
            if (i == skipIndex) continue;
            float dx = event.getX(i) - focusX;
            float dy = event.getY(i) - focusY;
            devSum += (float) Math.sqrt(dx * dx + dy * dy);
        }
        return devSum / used * 2;
    }
}
