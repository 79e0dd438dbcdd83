/*
 * Defines the view and presenter interfaces of the mosaic editing screen, the two pen enums and
 * the stroke value type. The presenter turns touch events into MosaicPath strokes and repaints by
 * calling clearPaths, then drawPath for each kept stroke, then redrawPaths. The view supplies the
 * scale factor stored in each stroke and the canvas bitmap that gets saved.
 */
package com.torbelor.model.ps.mosaic;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.JalvitiaSize;

public class MosaicContract {
    public interface View extends IView<Presenter>,ILoadingView, IShowToastView {
        /**
         * 添加一个路径
         */
        void drawPath(MosaicPath path);

        /**
         * clearPaths and redrawPaths bracket a full repaint: strokes passed to drawPath in between
         * are shown only after redrawPaths.
         */
        void clearPaths();
        void redrawPaths();

        void setUndoEnabled(boolean enabled);

        void setRedoEnabled(boolean enabled);

        void close();

        void showBitmaps(Bitmap sourceBitmap, Bitmap mosaicBitmap);

        void showImageSize(JalvitiaSize size);

        Bitmap getCanvasBitmap();

        void setPathSize(PathSizeEnum sizeEnum);

        void setPathType(PathType pathType);

        /**
         * Read once when a stroke starts and stored in that stroke.
         */
        float getScaleFactor();
    }

    public interface Presenter extends IPresenter<View> {
        /**
         * 在显示之前调用，缩放图片到显示大小
         * @param viewSize 显示大小
         */
        void fitToSize(JalvitiaSize viewSize);

        /**
         * 撤销上一个描画动作
         */
        void undo();

        /**
         * 重做上一个描画动作
         */
        void redo();

        /**
         * 保存修图结果
         */
        void save();

        /**
         * 移除当前正在描画的路径
         */
        void removeCurrentPath();

        void setPathSize(PathSizeEnum sizeEnum);

        void setPathType(PathType pathType);

        /**
         * 记录下描画信息
         */
        void onTouchDown(float x, float y);
        /**
         * onTouchMove and onTouchUp extend the stroke begun by the latest onTouchDown, so
         * onTouchDown must come first.
         */
        void onTouchUp(float x, float y);
        void onTouchMove(float x, float y);
    }

    /**
     * The presenter starts with SIZE3.
     */
    public enum PathSizeEnum {
        SIZE1, SIZE2, SIZE3, SIZE4
    }

    public enum PathType {
        PEN, ERASER
    }

    public static abstract class MosaicPath {
        /**
         * Each stroke is built through this method, which rejects a null path, type or size.
         */
        public static MosaicPath create(Path path, PathType pathType, PathSizeEnum pathSizeEnum, float scaleFactor) {
            return new AutoValue_MosaicContract_MosaicPath(
                    path, pathType, pathSizeEnum, scaleFactor);
        }

        public abstract Path getPath();
        public abstract PathType getPathType();
        public abstract PathSizeEnum getPathSizeEnum();
        public abstract float getScaleFactor();
    }
}
