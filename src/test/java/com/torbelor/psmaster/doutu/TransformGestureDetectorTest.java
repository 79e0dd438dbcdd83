/*
 * Feeds hand-built multi-touch events to a DefaultZoomableController whose view and image bounds
 * are the same 400x400 square, and reads its scale while both fingers are still down.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A pinch zooms the image while the fingers move, not only when one is lifted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransformGestureDetectorTest {

    /**
     * Builds an event with one pointer per x value, ids 0, 1 and so on, all at y 100; the pointer
     * count is the number of xs.
     */
    private static MotionEvent event(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
        }
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void spreadingTwoFingersZoomsLive() {
        DefaultZoomableController controller = DefaultZoomableController.create();
        controller.setEnabled(true);
        controller.setViewBounds(new RectF(0, 0, 400, 400));
        controller.setImageBounds(new RectF(0, 0, 400, 400));

        controller.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100));
        // Shifting pointer index 1 into the action's index bits marks the second finger as the one
        // going down.
        controller.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 150));
        controller.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 150));
        controller.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 250));

        // The fingers start 50 apart (100 and 150) and end 150 apart (100 and 250), so the
        // expected scale is 150 / 50 = 3.
        assertEquals(3f, controller.getScale(), 0.001f);
    }
}
