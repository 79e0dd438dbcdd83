package com.torbelor.opencv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CVUtilTest {

    @Test
    public void triangulateSplitsAlongTheDelaunayDiagonal() {
        // A flat rhombus: only the short diagonal (2-3) gives empty circumcircles.
        List<Point> points = Arrays.asList(new Point(0, 0), new Point(10, 0), new Point(5, 1),
                new Point(5, -1));
        List<Integer> indices = CVUtil.triangulate(new Rect(0, -1, 10, 2), points);

        assertEquals(6, indices.size());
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
        assertTrue(CVUtil.triangulate(new Rect(0, 0, 5, 5), points).isEmpty());
    }
}
