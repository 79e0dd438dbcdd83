/*
 * Holds an animation's timing and bitmap size. progressAt maps a timestamp to looping progress
 * between 0 and 1, and getFrameCount and getFrameProgress step through frames spaced by the fixed
 * interval.
 */
package com.torbelor.psmaster.doutu;

/**
 * @desc 炫字信息
 */
public class AnimateTextInfo {

    /**
     * 时长，以毫秒为单位
     */
    private final long duration;
    /**
     * 起始时间戳，单位毫秒
     */
    private final long startTime;
    // 位图的宽度和高度
    private final int width;
    private final int height;
    // 帧间隔,单位毫秒
    private final int interval;

    public AnimateTextInfo(long duration, long startTime, int width, int height) {
        // Frames default to 100 ms apart.
        this(duration, startTime, width, height, 100);
    }

    public AnimateTextInfo(long duration, long startTime, int width, int height, int interval) {
        this.duration = duration;
        this.startTime = startTime;
        this.width = width;
        this.height = height;
        this.interval = interval;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * @return 获取帧间隔
     */
    public int getInterval() {
        return interval;
    }

    /**
     * 根据当前时间戳计算进度
     * @param currentTimeStamp 当前时间戳
     * @return percentage (0.0 - 1.0)
     */
    public float progressAt(long currentTimeStamp) {
        if (currentTimeStamp < startTime) {
            throw new IllegalArgumentException("currentTimeStamp should bigger than: " + startTime);
        }

        long time = currentTimeStamp - startTime;
        // The modulo makes the animation loop. For example, with start 1000 and duration 400, time
        // 1500 gives 500 % 400 = 100, which is progress 0.25. A duration of 0 throws
        // ArithmeticException.
        long quotient = time % duration;
        return (float) quotient / duration;
    }

    /**
     * 获取这一个动画所需的帧
     * @return 每一屏炫字结束后，都要有一帧空白帧，表示停留；如果不能被整除，再加一帧
     */
    public int getFrameCount() {
        boolean needExtraFrame = needExtraFrame();
        // For example, duration 400 and interval 100 gives 4 + 1 = 5 frames, while duration 450
        // gives 4 + 2 = 6 frames.
        int i = (int) (needExtraFrame ? (duration / interval + 2) : (duration / interval + 1));
        return i;
    }

    private boolean needExtraFrame() {
        // False whenever duration does not exceed the interval, so a 100 ms animation with a 100
        // ms interval has 2 frames.
        return duration > interval && duration % interval != 0;
    }

    /**
     * 获取当前进度的帧，如果没有这个帧，返回1
     * @param currentFrame 当前帧
     * @return percentage (0.0 - 1.0)
     */
    public float getFrameProgress(int currentFrame) {
        // With duration 400 and interval 100, frame 4 gives time 400, which is not greater than
        // 400, so progressAt returns 400 % 400 = 0. Frame 5 gives 500, which returns 1.
        int time = currentFrame * interval;

        if (time > duration) {
            return 1f;
        }

        return progressAt(startTime + time);
    }
}
