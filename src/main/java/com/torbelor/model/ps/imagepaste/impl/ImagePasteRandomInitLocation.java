/*
 * Computes center points for a vertical stack of pasted items on a base image, one point per entry
 * of sizes and in the same order. Each strategy sums the heights and picks the center of the first
 * item. It then places each later item below the previous one at the same x, moved down by half of
 * each neighbouring height. The strategies differ only in how the first point is chosen: at
 * random, against the bottom edge, or around the image center. sizes must hold at least one entry,
 * because heights[0] and results[0] are read unconditionally.
 */
package com.torbelor.model.ps.imagepaste.impl;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;

import java.util.Random;

import javax.inject.Inject;

public class ImagePasteRandomInitLocation implements IImagePasteInitLocation {
    @Inject
    public ImagePasteRandomInitLocation() {
    }

    @Override
    public JalvitiaPoint[] placeRandomly(JalvitiaSize baseImageSize, JalvitiaSize... sizes) {
        // 查找可放下的区域，除边界外
        int maxWidth = 0;
        int[] heights = new int[sizes.length];
        int sum = 0;
        int i=0;
        for (JalvitiaSize size : sizes) {
            if (size.getWidth() > maxWidth) {
                maxWidth = size.getWidth();
            }

            heights[i++] = size.getHeight();
            sum += size.getHeight();
        }

        int halfWidth = maxWidth / 2;
        int availableRight = Math.max(halfWidth, baseImageSize.getWidth() - halfWidth);
        Random random = new Random();
        // The range for x keeps the widest item inside the width. Example: base width 400 and
        // widest item 100 give halfWidth 50, availableRight 350 and nextInt(300), so x runs from
        // 50 to 349. Math.max(1, ...) keeps the bound positive, since nextInt throws on zero. An
        // item as wide as the image therefore gets x = halfWidth.
        int x = halfWidth +
                random.nextInt(Math.max(1, availableRight - halfWidth));
        JalvitiaPoint[] results = new JalvitiaPoint[sizes.length];

        int sizeHeightHalf = heights[0] / 2;
        // The range for the first center leaves room for the whole stack below it. Example: base
        // height 800 and heights 100 and 200 give availableDown 800 - 300 + 50 = 550, so y runs
        // from 50 to 549.
        int availableDown = Math.max(
                sizeHeightHalf, baseImageSize.getHeight() - sum + heights[0] / 2);
        int y = sizeHeightHalf +
                random.nextInt(Math.max(1, availableDown - sizeHeightHalf));
        results[0] = new JalvitiaPoint(x, y);

        for (i = 1; i < results.length; i++) {
            // Integer halves can leave a one-pixel gap or overlap between neighbours when heights
            // are odd.
            y = results[i - 1].getY() + heights[i - 1] / 2 + heights[i] / 2;
            results[i] = new JalvitiaPoint(x, y);
        }

        return results;
    }

    @Override
    public JalvitiaPoint[] placeFromBottom(JalvitiaSize baseImageSize, JalvitiaSize... sizes) {
        int imageBottom = baseImageSize.getHeight();
        int centerX = baseImageSize.getWidth() / 2;
        int[] heights = new int[sizes.length];
        int sumHeight = 0;

        int i = 0;
        for (JalvitiaSize size : sizes) {
            int height = size.getHeight();
            heights[i++] = height;
            sumHeight += height;
        }

        // Each half is rounded down and the top edge is clamped at 0. Example: base height 800 and
        // total height 301 give a top edge of 800 - 150 - 150 = 500; the first center is half the
        // first height below it.
        int firstStickerCenterY
                = Math.max(0, imageBottom - sumHeight / 2 - sumHeight / 2) + heights[0] / 2;
        JalvitiaPoint[] results = new JalvitiaPoint[sizes.length];
        results[0] = new JalvitiaPoint(centerX, firstStickerCenterY);

        for (i = 1; i < results.length; i++) {
            int y = results[i - 1].getY() + heights[i - 1] / 2 + heights[i] / 2;
            results[i] = new JalvitiaPoint(centerX, y);
        }

        return results;
    }

    @Override
    public JalvitiaPoint[] placeCentered(JalvitiaSize baseImageSize, JalvitiaSize... sizes) {
        int imageCenterX = baseImageSize.getWidth() / 2;
        int imageCenterY = baseImageSize.getHeight() / 2;

        // 获取第一张贴纸中心点的y坐标
        int[] heights = new int[sizes.length];
        int sumHeight = 0;

        int i = 0;
        for (JalvitiaSize size : sizes) {
            int height = size.getHeight();
            heights[i++] = height;
            sumHeight += height;
        }

        // The top edge of the stack sits half the total height above the image center, clamped at
        // 0. Example: base height 600 and total height 300 put the top at 150.
        int y = Math.max(0, imageCenterY - sumHeight / 2);
        JalvitiaPoint[] results = new JalvitiaPoint[sizes.length];
        results[0] = new JalvitiaPoint(imageCenterX, y + heights[0] / 2);

        for (i = 1; i < results.length; i++) {
            y = results[i - 1].getY() + heights[i - 1] / 2 + heights[i] / 2;
            results[i] = new JalvitiaPoint(imageCenterX, y);
        }

        return results;
    }
}
