/*
 * Records an outline given as start, move and end points as a closed Path and tracks the integer
 * bounding box of those points. Callers can erase the outlined area with the DST_OUT paint and
 * crop around it using getPoint and getSize. Those two methods pad the box by the scaled stroke
 * width on each side and clamp it to the image size. setSize must run before getSize. onPathStart
 * clears the path but not the bounds, so reset() is what starts a fresh box.
 */
package com.torbelor.model.template.impl;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.IFaceCapturePathManager;

/**
 * 封装人脸截取的轨迹和画笔。
 */
public class FaceCapturePathManagerImpl implements IFaceCapturePathManager {
    private final Path path;
    private final Paint paint;
    // 图片尺寸
    private int sizeHeight;
    private int sizeWidth;
    private int originX = -1;
    private int originY = -1;
    // 路径中的最大点和最小点的坐标
    private int minX;
    private int maxX;
    private int minY;
    private int maxY;
    /**
     * strokeWidth is the unscaled width from the constructor. scaledStrokeWidth is what the paint
     * uses and what pads the bounds.
     */
    private int strokeWidth;
    private int scaledStrokeWidth;

    public FaceCapturePathManagerImpl(int strokeWidth) {
        path = new Path();
        sizeHeight = -1;
        sizeWidth = -1;
        this.strokeWidth = strokeWidth;
        this.scaledStrokeWidth = strokeWidth;

        // 设置画笔
        this.paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        // 只使用 Alpha 通道进行合成，所以画笔颜色不重要
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // DST_OUT clears the destination wherever the stroke is drawn, so drawing this path onto a
        // bitmap erases along the outline instead of painting on it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        reset();
    }

    @Override
    public JalvitiaPoint getPoint() {
        // Top-left corner of the padded bounds, floored at 0. For example, minX 100 and minY 5
        // with a scaled width of 10 give (90, 0).
        return new JalvitiaPoint(Math.max(0, minX - scaledStrokeWidth), Math.max(0, minY - scaledStrokeWidth));
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public JalvitiaSize getSize() {
        int x1 = Math.max(0, minX - scaledStrokeWidth);
        int y1 = Math.max(0, minY - scaledStrokeWidth);
        // The right and bottom edges are capped at the size from setSize, which is -1 until that
        // call. Example: minX 100, maxX 300, padding 10 and image width 305 give x1 90 and x2 305,
        // for a width of 215.
        int x2 = Math.min(sizeWidth, maxX + scaledStrokeWidth);
        int y2 = Math.min(sizeHeight, maxY + scaledStrokeWidth);
        return new JalvitiaSize(x2 - x1, y2 - y1);
    }

    @Override
    public Path getPath() {
        return path;
    }

    @Override
    public void reset() {
        // The MAX and MIN sentinels make the first updateBounds call set all four values. The path
        // itself is left untouched.
        minX = Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;
        maxX = Integer.MIN_VALUE;
        maxY = Integer.MIN_VALUE;
    }

    @Override
    public void onPathStart(PointF point) {
        // Clears the previous path but not the bounds, which keep growing across paths until
        // reset() is called.
        path.reset();
        path.moveTo(point.x, point.y);
        updateBounds(point);
    }

    private void updateBounds(PointF point) {
        // The cast truncates toward zero, so 12.9 becomes 12.
        int x = (int) point.x;
        int y = (int) point.y;
        if (x < minX) {
            minX = x;
        }

        if (x > maxX) {
            maxX = x;
        }

        if (y < minY) {
            minY = y;
        }

        if (y > maxY) {
            maxY = y;
        }
    }

    @Override
    public void onPathMove(PointF point) {
        path.lineTo(point.x, point.y);
        updateBounds(point);
    }

    @Override
    public void onPathEnd(PointF point) {
        path.lineTo(point.x, point.y);
        // close() joins the last point back to the start, so the outline is a closed shape.
        path.close();
        updateBounds(point);
    }

    @Override
    public void setSize(JalvitiaSize size) {
        originX = 0;
        originY = 0;

        sizeWidth = size.getWidth();
        sizeHeight = size.getHeight();
    }

    @Override
    public void setStrokeWidth(float strokeScale) {
        // 调整画笔尺寸
        scaledStrokeWidth = (int) (strokeWidth / strokeScale);
        // The base width is divided by the scale and truncated: 20 at scale 2.0 gives 10, and at
        // 3.0 gives 6. This value also pads the bounds in getPoint and getSize.
        paint.setStrokeWidth(scaledStrokeWidth);
    }
}
