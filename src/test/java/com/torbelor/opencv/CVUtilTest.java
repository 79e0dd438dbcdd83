/*
 * Checks CVUtil's OpenCV helpers. The first is Delaunay triangulation of a point list within a
 * bounding rectangle, returned as a flat list of point indices, three per triangle. The second is
 * inpainting a bitmap under a mask.
 */
package com.torbelor.opencv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CVUtilTest {

    @Test
    public void triangulateSplitsAlongTheDelaunayDiagonal() {
        // A flat rhombus: only the short diagonal (2-3) gives empty circumcircles.
        List<Point> points = Arrays.asList(new Point(0, 0), new Point(10, 0), new Point(5, 1),
                new Point(5, -1));
        // Rect(0, -1, 10, 2) spans x from 0 to 10 and y from -1 to 1, the extent of the four
        // points.
        List<Integer> indices = CVUtil.triangulate(new Rect(0, -1, 10, 2), points);

        assertEquals(6, indices.size());
        // Each triple becomes a set, so neither triangle order nor vertex order matters; a split
        // along the long diagonal 0-1 would give {0,1,2} and {0,1,3} instead.
        Set<Set<Integer>> triangles = new HashSet<>();
        for (int i = 0; i < indices.size(); i += 3) {
            triangles.add(new HashSet<>(indices.subList(i, i + 3)));
        }
        assertEquals(new HashSet<>(Arrays.asList(new HashSet<>(Arrays.asList(0, 2, 3)),
                new HashSet<>(Arrays.asList(1, 2, 3)))), triangles);
    }

    @Test
    public void triangulateGivesNothingForTooFewPoints() {
        List<Point> points = new ArrayList<>(Arrays.asList(new Point(0, 0), new Point(4, 4)));
        // Two points cannot form a triangle, so the result must be empty.
        assertTrue(CVUtil.triangulate(new Rect(0, 0, 5, 5), points).isEmpty());
    }

    @Test
    public void inpaintFillsTheMaskedSpotFromItsSurroundings() {
        int background = Color.rgb(200, 120, 40);
        Bitmap src = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        src.eraseColor(background);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // Draws an 8x8 black square from 16 to 24 in the middle of a 40x40 field of rgb(200, 120,
        // 40).
        new Canvas(src).drawRect(16, 16, 24, 24, paint);
        // The mask is a stroke drawn over the spot on a transparent bitmap.
        Bitmap mask = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        paint.setColor(Color.WHITE);
        // The white mask covers 14 to 26, two pixels beyond the square on each side.
        new Canvas(mask).drawRect(14, 14, 26, 26, paint);

        Bitmap result = CVUtil.inpaint(src, mask);

        // The centre of the spot must come within 10 of the background in each channel.
        int filled = result.getPixel(20, 20);
        assertTrue("filled with " + Integer.toHexString(filled),
                Math.abs(Color.red(filled) - 200) < 10 && Math.abs(Color.green(filled) - 120) < 10
                        && Math.abs(Color.blue(filled) - 40) < 10);
        // A pixel well outside the mask must keep the background exactly.
        assertEquals(background, result.getPixel(5, 5));
    }
}
