/*
 * Contract for a controller that turns touch input into a transform matrix for an image shown
 * inside a view. Callers give it the view and image bounds, pass touch events to onTouchEvent, and
 * read the result through getMatrix or a registered Listener. zoomToPoint and getScale work on the
 * current zoom, and isAnimating reports whether a transition is still running.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

public interface ZoomableController {
        /**视图矩阵监听器
         */
        interface Listener {
                /**视图矩阵状态改变后回调
                 */
                public void onMatrixChanged(Matrix matrix);
        }

        /**
         * 设置视图边界
         * @param viewBounds 视图边界
         */
        public void setViewBounds(RectF viewBounds);

        /**
         * 设置图片边界
         * @param imageBounds 图片边界
         */
        public void setImageBounds(RectF imageBounds);

        /**
         * 设置控制器是否接受触摸事件。
         */
        public void setEnabled(boolean enabled);

        /**
         * 判断控制器是否接受触摸事件
         */
        public boolean isEnabled();

        /**
         * 返回视图的变换矩阵
         */
        public Matrix getMatrix();

        /**处理触摸事件。
         */
        public boolean onTouchEvent(MotionEvent event);

        /**以(x, y)为中心，缩放至scale倍
         * @param scale 要将当前图放大至的倍数
         */
        public void zoomToPoint(float scale, float x, float y);
        /**添加监听器
         */
        public void addListener(Listener listener);

        /**
         * 当前缩放倍数
         */
        public float getScale();

        /**
         * 是否在进行动画
         */
        public boolean isAnimating();
}
