/*
 * Describes one placed image for compositing: the bitmap, a position array, an optional time
 * window, and an overlap flag set after construction.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

public class MakeModel {
    private boolean overlap;
    private Bitmap bitmap;
    private final int[] position;
    private final float[] duration;

    public MakeModel(Bitmap bitmap, int[] position, @Nullable float[] media) {
        this.bitmap = bitmap;
        this.position = position;
        this.duration = media;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int[] getPosition() {
        return position;
    }

    public boolean isOverlap() {
        return overlap;
    }

    public void setOverlap(boolean overlap) {
        this.overlap = overlap;
    }

    /**
     * 判断当前时间是否在占位图的时间轴上
     */
    public boolean inDuration(int time) {
        // Without a window the image counts as present at every time. Bounds are inclusive: with a
        // window of 0.5 to 2.0, time 2 is inside and time 3 is not.
        if (this.duration == null) {
            return true;
        }

        return time >= this.duration[0] && time <= this.duration[1];
    }
}
