/*
 * Keeps an image crop rectangle as left/top/right/bottom in image pixels and updates it as the
 * user drags one of eight handles or moves the whole box. A handle drag runs through clearBarAxis,
 * then applyAspect and clampCorner for corners or clampPoint for edges, and finally the adjust
 * helpers that shift individual sides. A SizeLimit holds an optional aspect ratio; when it is
 * enabled, corner drags are projected onto the ratio's diagonal and edge drags change the
 * perpendicular sides by half each. The clamps keep the box inside imageSize and no smaller than
 * frameSize, and setting a ratio resets the box to the largest centred rectangle of that ratio.
 */
package com.torbelor.model.ps.imageedit;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;

public class ImageCropScope {
    /**
     * Crop edges in image pixel coordinates. The constructor starts them at the full image, and
     * drags and moves then change them by deltas.
     */
    private int left = 0;
    private int top = 0;
    private int right = 0;
    private int bottom = 0;
    /**
     * A zero width and height make the limit disabled, so cropping is free-form until a scope type
     * or size limit is set.
     */
    private SizeLimit sizeLimit = new SizeLimit(0, 0);
    /**
     * Scratch point reused by onBarDrag; its coordinates are overwritten at the start of each
     * drag.
     */
    private JalvitiaPoint offsetPoint = new JalvitiaPoint(0, 0);
    private final JalvitiaSize imageSize;
    /**
     * Acts as the minimum crop size: the drag clamps keep right - left at least its width and
     * bottom - top at least its height.
     */
    private final JalvitiaSize frameSize;

    /**
     * Drag handles: four corners, which move two sides at once, and four edges, which move one
     * side plus the perpendicular pair when a ratio is set.
     */
    public enum OperateBar {
        LEFT_TOP,
        TOP,
        RIGHT_TOP,
        LEFT,
        RIGHT,
        LEFT_BOTTOM,
        BOTTOM,
        RIGHT_BOTTOM
    }

    /**
     * Preset aspect ratios given as x:y; FREE's zeroes produce a disabled SizeLimit.
     */
    public enum ScopeType {
        FREE(0, 0),
        ONE_ONE(1, 1),
        FORE_THREE(4, 3)
        ;

        private final int x;
        private final int y;
        private final int negativeY;
        private final double length;
        private final double angle;
        private final double angleNegative;

        /**
         * The divisions run in double, so FREE's 0/0 yields NaN angles instead of throwing.
         */
        ScopeType(int x, int y) {
            this.x = x;
            this.y = y;
            this.negativeY = -y;
            this.length = Math.sqrt(x * x + y * y);
            this.angle = Math.atan((double) y / x);
            this.angleNegative = Math.atan((double) negativeY / x);
        }
    }

    /**
     * Aspect ratio as width:height, with the direction of its diagonal precomputed for
     * applyAspect.
     */
    private static class SizeLimit {
        public SizeLimit(int width, int height) {
            // Both sides must be nonzero for the ratio to apply. The angles are only read while
            // enabled, so the division by a zero width below never feeds a calculation.
            this.enabled = (width != 0) && (height != 0);
            this.width = width;
            this.height = height;
            this.length = Math.sqrt(width * width + height * height);
            this.angle = Math.atan((double) height / width);
            this.angleNegative = Math.atan((double) (-height) / width);
        }

        private final boolean enabled;
        private final int width;
        private final int height;
        private final double length;
        private final double angle;
        private final double angleNegative;

        boolean isEnabled() {
            return enabled;
        }

        /**
         * On the right-top and left-bottom corners, growing in x means shrinking in y, so those
         * two use the downward-sloping diagonal.
         */
        double getAngleFor(OperateBar operateBar) {
            return operateBar == OperateBar.LEFT_BOTTOM || operateBar == OperateBar.RIGHT_TOP ? angleNegative : angle;
        }

        /**
         * Signed height for converting x to y: for RIGHT_TOP at 4:3, x = 8 gives y = 8 * -3 / 4 =
         * -6, so the top edge rises as the right edge moves out.
         */
        int getSizeFor(OperateBar operateBar) {
            return operateBar == OperateBar.LEFT_BOTTOM || operateBar == OperateBar.RIGHT_TOP ? -height : height;
        }
    }

    /**
     * Starts with the crop covering the whole image and no ratio; imageSize and frameSize stay
     * fixed for the object's life.
     */
    public ImageCropScope(JalvitiaSize imageSize, JalvitiaSize frameSize) {
        this.imageSize = imageSize;
        this.frameSize = frameSize;
        right = imageSize.getWidth();
        bottom = imageSize.getHeight();
    }

    private SizeLimit createSizeLimit(ScopeType scopeType) {
        return new SizeLimit(scopeType.x, scopeType.y);
    }

    /**
     * Limits an edge drag so the edge stays in the image and the crop keeps at least frameSize;
     * scopeWidth and scopeHeight are how far the crop can still shrink. With a ratio, the
     * perpendicular sides move by half the matching change each. Growth is therefore capped by
     * twice the smaller gap to the image border, and shrinking by the room left on the other axis.
     */
    private JalvitiaPoint clampPoint(OperateBar bar, JalvitiaPoint offset) {
        int minX = Integer.MIN_VALUE;
        int maxX = Integer.MAX_VALUE;
        int minY = Integer.MIN_VALUE;
        int maxY = Integer.MAX_VALUE;
        int scopeWidth = (right - frameSize.getWidth()) - left;
        int scopeHeight = (bottom - frameSize.getHeight()) - top;
        switch (bar) {
            case TOP:
                minY = 0 - top;
                maxY = scopeHeight;
                if (sizeLimit.isEnabled()) {
                    // Example at 4:3 with left = 40 and right = 360 in a 400-wide image: the gap
                    // is 40 and round(40 * 3 / 4) * 2 = 60. The top edge may rise at most 60,
                    // which widens the crop by 80, 40 per side.
                    int minWidthToEdge = Math.min(left, imageSize.getWidth() - right);
                    minY = Math.max(minY, -Math.round((float)minWidthToEdge * sizeLimit.getSizeFor(bar) / sizeLimit.width) * 2);
                    maxY = Math.min(maxY, Math.round((float)scopeWidth * sizeLimit.getSizeFor(bar) / sizeLimit.width));
                }
                break;
            case LEFT:
                minX = 0 - left;
                maxX = scopeWidth;
                if (sizeLimit.isEnabled()) {
                    int minHeightToEdge = Math.min(top, imageSize.getHeight() - bottom);
                    minX = Math.max(minX, -Math.round((float)minHeightToEdge * sizeLimit.width / sizeLimit.getSizeFor(bar)) * 2);
                    maxX = Math.min(maxX, Math.round((float)scopeHeight * sizeLimit.width / sizeLimit.getSizeFor(bar)));
                }
                break;
            case RIGHT:
                minX = - scopeWidth;
                maxX = imageSize.getWidth() - right;
                if (sizeLimit.isEnabled()) {
                    int minHeightToEdge = Math.min(top, imageSize.getHeight() - bottom);
                    // Shrinking from the right by x narrows the height by x * h / w, which must
                    // not exceed scopeHeight; this bounds negative x.
                    minX = Math.max(minX, -Math.round((float)scopeHeight * sizeLimit.width / sizeLimit.getSizeFor(bar)));
                    maxX = Math.min(maxX, Math.round((float)minHeightToEdge * sizeLimit.width / sizeLimit.getSizeFor(bar)) * 2);
                }
                break;
            case BOTTOM:
                minY = - scopeHeight;
                maxY = imageSize.getHeight() - bottom;
                if (sizeLimit.isEnabled()) {
                    int minWidthToEdge = Math.min(left, imageSize.getWidth() - right);
                    minY = Math.max(minY, -Math.round((float)scopeWidth * sizeLimit.getSizeFor(bar) / sizeLimit.width));
                    maxY = Math.min(maxY, Math.round((float)minWidthToEdge * sizeLimit.getSizeFor(bar) / sizeLimit.width) * 2);
                }
                break;
        }

        // Only the axis set in the switch is narrowed. The other axis keeps the int extremes and
        // stays as clearBarAxis left it.
        if (offset.getX() > maxX) {
            offset.setX(maxX);
        }

        if (offset.getX() < minX) {
            offset.setX(minX);
        }

        if (offset.getY() > maxY) {
            offset.setY(maxY);
        }

        if (offset.getY() < minY){
            offset.setY(minY);
        }
        
        return offset;
    }

    /**
     * 对角拖拽
     */
    JalvitiaPoint applyAspect(OperateBar bar, SizeLimit sizeLimit, JalvitiaPoint moveOffset) {
        // Projects the drag onto the ratio's diagonal (w, ±h). The dot product divided by the
        // diagonal's length is the signed distance along it, and cos and sin of its angle turn
        // that back into x and y. For LEFT_TOP at 4:3, a drag of (10, 0) gives product 40, length
        // 5 and distance 8, hence (round 6.4, round 4.8) = (6, 5). Rounding can leave the result
        // slightly off the exact ratio. With no ratio, the drag passes through unchanged.
        if (sizeLimit.isEnabled()) {
            double product = moveOffset.getX() * sizeLimit.width + moveOffset.getY() * sizeLimit.getSizeFor(bar);
            double offsetLength = product / sizeLimit.length;
            moveOffset.setLocation((int)Math.round(offsetLength * Math.cos(sizeLimit.getAngleFor(bar))), (int)Math.round(offsetLength * Math.sin(sizeLimit.getAngleFor(bar))));
        }
        return moveOffset;
    }

    /**
     * Bounds the corner so it stays in the image and leaves at least frameSize to the opposite
     * corner. Under a ratio, clamping one axis recomputes the other so the point stays on the
     * diagonal: at 4:3 on RIGHT_BOTTOM, x clamped to 20 gives y = round(20 * 3 / 4) = 15. The y
     * checks run after the x checks, so when both axes overflow the final x comes from the y
     * bound.
     */
    JalvitiaPoint clampCorner(OperateBar operateBar, JalvitiaPoint moveOffset) {
        int minX = Integer.MIN_VALUE;
        int maxX = Integer.MAX_VALUE;
        int minY = Integer.MIN_VALUE;
        int maxY = Integer.MAX_VALUE;

        switch (operateBar) {
            case LEFT_TOP:
                minX = 0 - left;
                maxX = (right - frameSize.getWidth()) - left;
                minY = 0 - top;
                maxY = (bottom - frameSize.getHeight()) - top;
                break;
            case RIGHT_TOP:
                minX = (left + frameSize.getWidth()) - right;
                maxX = imageSize.getWidth() - right;
                minY = 0 - top;
                maxY = (bottom - frameSize.getHeight()) - top;
                break;
            case LEFT_BOTTOM:
                minX = 0 - left;
                maxX = (right - frameSize.getWidth()) - left;
                minY = (top + frameSize.getHeight()) - bottom;
                maxY = imageSize.getHeight() - bottom;
                break;
            case RIGHT_BOTTOM:
                minX = (left + frameSize.getWidth()) - right;
                maxX = imageSize.getWidth() - right;
                minY = (top + frameSize.getHeight()) - bottom;
                maxY = imageSize.getHeight() - bottom;
                break;
        }
        int x = moveOffset.getX();
        int y = moveOffset.getY();
        if (x < minX) {
            x = minX;
            if (sizeLimit.isEnabled()) {
                y = Math.round((float)x * sizeLimit.getSizeFor(operateBar) / sizeLimit.width);
            }
        }

        if (x > maxX) {
            x = maxX;
            if (sizeLimit.isEnabled()) {
                y = Math.round((float)x * sizeLimit.getSizeFor(operateBar) / sizeLimit.width);
            }
        }

        if (y < minY) {
            y = minY;
            if (sizeLimit.isEnabled()) {
                x = Math.round((float)y * sizeLimit.width / sizeLimit.getSizeFor(operateBar));
            }
        }

        if (y > maxY) {
            y = maxY;
            if (sizeLimit.isEnabled()) {
                x = Math.round((float)y * sizeLimit.width / sizeLimit.getSizeFor(operateBar));
            }
        }

        moveOffset.setLocation(x, y);
        return moveOffset;
    }

    /**
     * Drops the component that cannot move the dragged edge: x for top and bottom, y for left and
     * right. Corners keep both components.
     */
    JalvitiaPoint clearBarAxis(OperateBar bar, JalvitiaPoint offset) {
        switch (bar) {
            case BOTTOM:
                offset.setX(0);
                break;
            case TOP:
                offset.setX(0);
                break;
            case RIGHT:
                offset.setY(0);
                break;
            case LEFT:
                offset.setY(0);
                break;
        }
        return offset;
    }

    /**
     * Replaces the ratio and resets the crop to fit it, discarding any earlier drags or moves.
     */
    public void setScopeType(ScopeType scopeType) {
        sizeLimit = createSizeLimit(scopeType);
        applyLimit();
    }

    /**
     * Same reset as setScopeType, but with an arbitrary ratio; a zero in either argument turns the
     * ratio off and restores the full image.
     */
    public void setSizeLimit(int sizeLimitX, int sizeLimitY) {
        sizeLimit = new SizeLimit(sizeLimitX, sizeLimitY);
        applyLimit();
    }

    /**
     * The offsets are added straight to the crop edges, so they must be in image pixel units. Each
     * helper mutates the point in place and returns it, so the reassignments keep the same object.
     */
    public void onBarDrag(OperateBar bar, int offsetX, int offsetY) {
        // 清除非轴线方向上的位移
        offsetPoint.setLocation(offsetX, offsetY);
        offsetPoint = clearBarAxis(bar, offsetPoint);

        switch (bar) {
            case LEFT_BOTTOM:
            case RIGHT_BOTTOM:
            case LEFT_TOP:
            case RIGHT_TOP:
                // Projection must precede the clamp, so the clamp's ratio-preserving recomputation
                // works on a point already on the diagonal.
                offsetPoint = applyAspect(bar, sizeLimit, offsetPoint);
                offsetPoint = clampCorner(bar, offsetPoint);
                switch (bar) {
                    case LEFT_TOP:
                        adjustLeft(offsetPoint.getX());
                        adjustTop(offsetPoint.getY());
                        break;
                    case RIGHT_TOP:
                        adjustRight(offsetPoint.getX());
                        adjustTop(offsetPoint.getY());
                        break;
                    case LEFT_BOTTOM:
                        adjustLeft(offsetPoint.getX());
                        adjustBottom(offsetPoint.getY());
                        break;
                    case RIGHT_BOTTOM:
                        adjustRight(offsetPoint.getX());
                        adjustBottom(offsetPoint.getY());
                        break;
                }
                break;
            default:
                // Edge drags skip the projection; the clamp bounds both the dragged edge and the
                // room the perpendicular sides need.
                offsetPoint = clampPoint(bar, offsetPoint);
                switch (bar) {
                    case BOTTOM: {
                        adjustBottom(offsetPoint.getY());
                        // With a disabled limit the delta is 0, so only the dragged
                        // edge moves. Halving truncates: a delta of 5 moves each side by 2,
                        // widening the crop by 4.
                        int delta = sizeLimit.isEnabled() ? Math.round((float)offsetPoint.getY() * sizeLimit.width / sizeLimit.getSizeFor(bar)) : 0;
                        adjustLeft(-delta / 2);
                        adjustRight(delta / 2);
                        break;
                    }
                    case TOP: {
                        adjustTop(offsetPoint.getY());
                        // Worked case at 4:3: a drag of y = -30 gives delta = round(-30 * 4 / 3) =
                        // -40. Left moves by -20 and right by +20, so the crop widens by 40 as it
                        // grows 30 taller.
                        int delta = sizeLimit.isEnabled() ? Math.round((float)offsetPoint.getY() * sizeLimit.width / sizeLimit.getSizeFor(bar)) : 0;
                        adjustLeft(delta / 2);
                        adjustRight(-delta / 2);
                        break;
                    }
                    case RIGHT: {
                        adjustRight(offsetPoint.getX());
                        // RIGHT uses the unflipped height, so moving the right edge out by x grows
                        // the height by x * h / w, split evenly above and below.
                        int delta = sizeLimit.isEnabled() ? Math.round((float)offsetPoint.getX() * sizeLimit.getSizeFor(bar) / sizeLimit.width) : 0;
                        adjustTop(-delta / 2);
                        adjustBottom(delta / 2);
                        break;
                    }
                    case LEFT: {
                        adjustLeft(offsetPoint.getX());
                        int delta = sizeLimit.isEnabled() ? Math.round((float)offsetPoint.getX() * sizeLimit.getSizeFor(bar) / sizeLimit.width) : 0;
                        adjustTop(delta / 2);
                        adjustBottom(-delta / 2);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Fits the largest rectangle of the ratio inside the image and centres it, using
     * cross-multiplication to stay in integers. If h * imageWidth >= w * imageHeight, the image is
     * at least as wide as the ratio and the crop takes the full height: an 800×300 image at 4:3
     * gives left = 200, right = 600. Otherwise it takes the full width: a 400×400 image gives top
     * = 50, bottom = 350. Truncating division can shift the box by a pixel.
     */
    private void applyLimit() {
        if (sizeLimit.isEnabled()) {
            int imageWidth = imageSize.getWidth();
            int imageHeight = imageSize.getHeight();

            if (sizeLimit.height * imageWidth >= sizeLimit.width * imageHeight) {
                left = (imageWidth - sizeLimit.width * imageHeight / sizeLimit.height) / 2;
                top = 0;
                right = imageWidth - left;
                bottom = imageHeight;
            } else {
                // This value is the crop height, imageWidth * h / w.
                int width = sizeLimit.height * imageWidth / sizeLimit.width;
                left = 0;
                top = (imageHeight - width) / 2;
                right = imageWidth;
                bottom = imageHeight - top;
            }
        } else {
            // With no ratio, the crop returns to the whole image.
            left = top = 0;
            right = imageSize.getWidth();
            bottom = imageSize.getHeight();
        }
    }

    /**
     * The edge adjusters add a delta without bounds checks; onBarDrag clamps before calling them.
     */
    private void adjustLeft(int x) {
        left += x;
    }

    private void adjustTop(int y) {
        top += y;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * Translates the whole box, clamping the delta so no edge leaves the image; the size never
     * changes. With left = 30 and right = 380 in a 400-wide image, a move of x = -50 becomes -30
     * and one of +50 becomes +20.
     */
    public void moveBy(int x, int y) {
        int clampMinX = 0 - left;
        int clampMaxX = imageSize.getWidth() - right;
        int clampMinY = 0 - top;
        int clampMaxY = imageSize.getHeight() - bottom;
        x = Math.min(clampMaxX, Math.max(clampMinX, x));
        y = Math.min(clampMaxY, Math.max(clampMinY, y));

        left += x;
        top += y;
        right += x;
        bottom += y;
    }

    private void adjustBottom(int y) {
        bottom += y;
    }

    private void adjustRight(int x) {
        right += x;
    }
}
