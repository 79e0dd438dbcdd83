/*
 * Holds one named frame's pixel array and timestamps. The arrays are stored and returned by
 * reference, so every holder shares them. The processed flag is set only from outside.
 */
package com.torbelor.psmaster.doutu;

public class FFMpegFrame {
    private boolean processed;
    private final String name;
    private final int[] pixels;
    private final float[] timestamps;

    public FFMpegFrame(String name, int[] pixels, float[] timestamps) {
        this.name = name;
        this.pixels = pixels;
        this.timestamps = timestamps;
    }

    public float[] getTimestamps() {
        return timestamps;
    }

    public String getName() {
        return name;
    }

    public int[] getPixels() {
        return pixels;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }
}
