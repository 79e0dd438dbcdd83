/*
 * Feeds hand-made two-finger events straight into SensitiveScaleGestureDetector and records the
 * scale factor of each onScale call. It also counts onScaleEnd calls. Both fingers stay on y 100,
 * so the span is just the x distance between them. The factors asserted are each new span divided
 * by the previous one.
 */
package com.torbelor.psmaster.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensitiveScaleGestureDetectorTest {

    /**
     * Builds one event with two pointers, ids 0 and 1, at the given x values and y 100.
     */
    private static MotionEvent twoFingers(int action, float x0, float x1) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[] xs = {x0, x1};
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        // The arguments are times 0, the action, two pointers, meta and button state 0, x and y
        // precision 1, and device, edge flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void reportsTheSpanRatioOfEvenASmallPinch() {
        final List<Float> factors = new ArrayList<>();
        final int[] ends = {0};
        SensitiveScaleGestureDetector detector = new SensitiveScaleGestureDetector(
                RuntimeEnvironment.getApplication(),
                new SensitiveScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScale(SensitiveScaleGestureDetector d) {
                        factors.add(d.getScaleFactor());
                        return true;
                    }

                    @Override
                    public boolean onScaleBegin(SensitiveScaleGestureDetector d) {
                        return true;
                    }

                    @Override
                    public void onScaleEnd(SensitiveScaleGestureDetector d) {
                        ends[0]++;
                    }
                });

        // POINTER_DOWN with pointer index 1 in the index bits: the second finger goes down, giving
        // a starting span of 110 - 100 = 10.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        detector.onTouchEvent(twoFingers(pointerDown, 100, 110));
        // A 1 px spread: the span goes from 10 to 11, so the factor must be 11 / 10 = 1.1.
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100, 111));
        // Moving the first finger to 90 makes the span 111 - 90 = 21, so the factor is 21 / 11,
        // about 1.909, taken against the last span and not the first.
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 90, 111));
        // CANCEL must end the gesture, exactly once.
        detector.onTouchEvent(twoFingers(MotionEvent.ACTION_CANCEL, 90, 111));

        assertEquals(1.1f, factors.get(0), 1e-4);
        assertEquals(21f / 11f, factors.get(1), 1e-4);
        assertEquals(1, ends[0]);
    }
}
