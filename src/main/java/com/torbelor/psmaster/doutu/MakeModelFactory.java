/*
 * Turns a frame description and a bitmap into a MakeModel, copying the four position values and,
 * when present, the time window.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;

public class MakeModelFactory {
    public static MakeModel create(Bitmap bitmap, Frame media) {
        // The frame's position must hold at least four values; the first four are taken.
        int[] position = new int[]{
                media.getPosition().get(0),
                media.getPosition().get(1),
                media.getPosition().get(2),
                media.getPosition().get(3)};
        float[] duration = null;
        // A window is set only when there are exactly two non-null values; otherwise the model
        // counts as present at all times.
        if (media.getDuration() != null && media.getDuration().size() == 2 &&
                media.getDuration().get(0) != null && media.getDuration().get(1) != null) {
            duration = new float[] {
                    media.getDuration().get(0),
                    media.getDuration().get(1)
            };
        }

        MakeModel makeModel = new MakeModel(bitmap, position, duration);
        // Only an overlap value of exactly 1 sets the flag.
        if (media.getOverlap() == 1) {
            makeModel.setOverlap(true);
        }

        return makeModel;
    }
}
