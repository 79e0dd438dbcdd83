// Stand-in for com.ster.animal.morph.HamProcessing, the native face-morph library (not served).
// Plain stand-in: the face-morph component provides one instance built from the Application, and
// FaceMorphPresenter asks it for the landmarks of a face. It finds no real face: it places the
// same 69-point face outline (three rings of 23 points round the middle of the picture) in every
// bitmap, so the morph has a mesh to work on.
package com.ster.animal.morph;

import android.content.Context;
import android.graphics.Bitmap;

public class HamProcessing {
    /**
     * Points the detection returns, as x, y pairs.
     */
    private static final int LANDMARK_COUNT = 69;

    public HamProcessing(Context context) {
    }

    /**
     * Landmarks of the face in bitmap as [x0, y0, x1, y1, ...] in bitmap pixels. detectUrl names
     * the detection service; the stand-in calls none.
     */
    public int[] detectLandmarks(Bitmap bitmap, String detectUrl) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int ringSize = LANDMARK_COUNT / 3;
        float[][] radii = {{0.35f, 0.40f}, {0.25f, 0.30f}, {0.12f, 0.15f}};
        int[] points = new int[LANDMARK_COUNT * 2];
        for (int ring = 0; ring < 3; ring++) {
            for (int i = 0; i < ringSize; i++) {
                double angle = 2 * Math.PI * i / ringSize + ring * 0.1;
                int index = (ring * ringSize + i) * 2;
                points[index] = (int) Math.round(width / 2.0 + Math.cos(angle) * radii[ring][0] * width);
                points[index + 1] = (int) Math.round(height / 2.0 + Math.sin(angle) * radii[ring][1] * height);
            }
        }
        return points;
    }
}
