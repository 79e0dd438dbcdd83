/*
 * Tracks drag state for a pull gesture. markDown records the touch start, then moveVertical or
 * moveHorizontal turns each later y coordinate into a halved, clamped step. Each move method keeps
 * its own last-y field, so the calls for one gesture must follow a markDown. The remaining heights
 * and offsets are only stored and read back through accessors.
 */
package com.torbelor.psmaster.doutu;

public class PullUpIndicator {
    private float downY;
    private int pullDelta;
    private int topLimit;
    private int horizontalOffset;
    private int verticalOffset;
    private int headerHeight;
    private int footerHeight;
    private int contentHeight;
    private int targetOffset;
    private int topOffset;
    private int bottomOffset;
    private int scrollOffset;
    private float currentY;
    private float currentPull;
    private float lastY;

    public void moveVertical(float y) {
        currentY = y;
        // Half the finger travel since the previous call, truncated toward zero; downY is moved to
        // the current y below, so each call measures only the new step.
        pullDelta = (int)((currentY - downY) * 0.5);
        scrollOffset += pullDelta;
        // Clamps scrollOffset at -topLimit and trims pullDelta by the overshoot. With topLimit
        // 100, scrollOffset -90 and a 40-pixel upward move, pullDelta -20 would reach -110, so
        // pullDelta becomes -10 and scrollOffset -100.
        if (scrollOffset < 0 - getTopLimit()) {
            pullDelta -= scrollOffset + getTopLimit();
            scrollOffset = 0 - getTopLimit();
        }

        downY = currentY;
    }

    public void markDown(float y) {
        downY = y;
        lastY = y;
    }

    public void moveHorizontal(float y) {
        currentPull = y;
        verticalOffset = (int)((currentPull - lastY) * 0.5);
        // Downward moves are dropped, so horizontalOffset only grows in the negative direction.
        if (verticalOffset > 0) {
            verticalOffset = 0;
        }
        horizontalOffset += verticalOffset;
        // Limits horizontalOffset to -(footerHeight + headerHeight) and cuts verticalOffset by the
        // overshoot, the same way moveVertical does.
        if (horizontalOffset < 0 - getFooterHeight() - getHeaderHeight()) {
            verticalOffset -= horizontalOffset + getFooterHeight() + getHeaderHeight();
            horizontalOffset = 0 - getFooterHeight() - getHeaderHeight();
        }

        lastY = currentPull;
    }

    public int getTopLimit() {
        return topLimit;
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public int getFooterHeight() {
        return footerHeight;
    }

    public int getHorizontalOffset() {
        return horizontalOffset;
    }

    public int getVerticalOffset() {
        return verticalOffset;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public int getTargetOffset() {
        return targetOffset;
    }

    public int getPullDelta() {
        return pullDelta;
    }

    /**
     * True at zero and for any negative offset reached by pulling.
     */
    public boolean isAtTop() {
        return scrollOffset <= 0;
    }

    public void setTopLimit(int topLimit) {
        this.topLimit = topLimit;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setFooterHeight(int footerHeight) {
        this.footerHeight = footerHeight;
    }

    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    public void setContentHeight(int contentHeight) {
        this.contentHeight = contentHeight;
    }

    public void setTargetOffset(int targetOffset) {
        this.targetOffset = targetOffset;
    }

    public void setPullDelta(int pullDelta) {
        this.pullDelta = pullDelta;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public int getBottomOffset() {
        return bottomOffset;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }
}
