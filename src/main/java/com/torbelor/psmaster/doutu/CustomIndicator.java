/*
 * Tracks a horizontal drag as an integer progress and compares it with a fixed limit and a
 * settable threshold; the other fields are stored values with plain getters and setters and no
 * logic of their own.
 */
package com.torbelor.psmaster.doutu;

public class CustomIndicator {
    private final int limit;
    private float lastX;
    private float currentX;
    private int progress;
    private int offset;
    /**
     * 结束边界
     */
    private int endValue;
    private int delta;
    private int threshold;

    public CustomIndicator(int limit) {
        this.limit = limit;
    }

    public void updateCurrentX(float currentX) {
        this.currentX = currentX;
        // Progress moves by half the finger movement, truncated toward zero: lastX 100 to 131 adds
        // 15, and 100 to 69 adds -15. setLastX needs calling at drag start, since lastX otherwise
        // starts at 0 and the first move counts from there.
        delta = (int) ((this.currentX - lastX) * 0.5);
        progress += delta;

        lastX = this.currentX;
    }

    public void setLastX(float lastX) {
        this.lastX = lastX;
    }

    public void setProgress(int currentPosition) {
        this.progress = currentPosition;
    }

    public float getLastX() {
        return lastX;
    }

    public int getOffset() {
        return offset;
    }

    public int getEndValue() {
        return endValue;
    }

    public int getSpanStart() {
        return spanStart;
    }

    private int spanStart;
    private int spanEnd;

    public void setSpanStart(int spanStart) {
        this.spanStart = spanStart;
    }

    public int getSpanEnd() {
        return spanEnd;
    }

    public boolean isOverLimit() {
        return progress > limit;
    }

    public boolean hasProgress() {
        return progress > 0;
    }

    public boolean isOverThreshold() {
        return progress > threshold;
    }

    public int getProgress() {
        return progress;
    }

    public int getMarker() {
        return marker;
    }

    public void setMarker(int marker) {
        this.marker = marker;
    }

    private int marker;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setEndValue(int endValue) {
        this.endValue = endValue;
    }

    public int getDelta() {
        return delta;
    }

    public void setSpanEnd(int spanEnd) {
        this.spanEnd = spanEnd;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    /**
     * 获取偏移触发阈值。
     */
    public int getThreshold() {
        return threshold;
    }

    /**
     * True once progress exceeds threshold plus value: threshold 40 and value 10 need a progress
     * of at least 51.
     */
    public boolean isOverThresholdBy(int value) {
        return progress > threshold + value;
    }
}
