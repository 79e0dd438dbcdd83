/*
 * Lays a ColorBar out at 300 by 30 with three colours and drags a finger across it. The colour
 * callback and the position callback are recorded separately, along with whether the drag-end
 * callback fired. The asserts show that a colour is reported only when the swatch under the finger
 * changes. The position is reported on each move, and a finger past the right edge picks the last
 * colour.
 */
package com.torbelor.psmaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.torbelor.model.ps.JalvitiaPoint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorBarTest {

    @Test
    public void dragPicksTheSwatchUnderTheFingerAndReportsItsPosition() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ColorBar bar = new ColorBar(RuntimeEnvironment.getApplication());
        parent.addView(bar);
        // Lays the bar out directly, without measuring, so its width is exactly 300 px.
        bar.layout(0, 0, 300, 30);
        bar.setColors(new int[]{Color.TRANSPARENT, Color.RED, Color.BLUE});

        final List<Integer> colors = new ArrayList<>();
        final List<JalvitiaPoint> points = new ArrayList<>();
        final boolean[] ended = {false};
        bar.setColorCallback(colors::add);
        bar.setPositionCallback(new ColorBar.IColorCursorPositionCallback() {
            @Override
            public void onCursorPositionChanged(JalvitiaPoint point) {
                points.add(point);
            }

            @Override
            public void onCursorDragEnd() {
                ended[0] = true;
            }
        });

        long t = SystemClock.uptimeMillis();
        // Each event uses the same time, so only the x positions steer the bar.
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 10, 0));
        // A 10 px move that stays on red, which the asserts require to report no new colour.
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 160, 10, 0));
        // x 400 is beyond the 300 px bar.
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 400, 10, 0));
        bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400, 10, 0));

        // The move within the red swatch reports nothing new; past the end it clamps to blue.
        assertEquals(2, colors.size());
        // The down at x 150 picked red, the middle one of the three colours.
        assertEquals(Color.RED, (int) colors.get(0));
        assertEquals(Color.BLUE, (int) colors.get(1));
        // The second position reported is the in-swatch move to 160: positions are reported even
        // when the colour does not change.
        assertEquals(160, points.get(1).getX());
        // The UP must trigger onCursorDragEnd.
        assertTrue(ended[0]);
    }
}
