/*
 * Groups the face paste screen's presenter and view interfaces with the blur stroke types. The
 * presenter adds nothing to IPresenter. The view covers the preview, text display, canvas size,
 * section lists, pen and eraser tools, saving and export, blur undo and clearing, a picker, the
 * original bitmap and closing. BlurPath pairs a drawing path with the PathType that marks it as a
 * blur or an eraser stroke.
 */
package com.torbelor.model.ps.facepaste;

import android.graphics.Bitmap;
import android.graphics.Path;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.imagepaste.PasteSection;

import java.io.File;
import java.util.List;

/**
 * <p>
 * 人脸贴图契约
 * </p>
 */

public class FacePasteContract {
    /**
     * Empty: the presenter exposes only what IPresenter declares for this view.
     */
    public interface Presenter extends IPresenter<View> {

    }

    public interface View extends IView<Presenter>, IShowToastView, ILoadingView {
        void showPreview(Bitmap originBitmap, Bitmap newBitmap);

        void hideToolbar();

        void showTextAt(String message, float rate);

        void setCanvasSize(JalvitiaSize size);

        void showSections(List<PasteSection> sections);

        void showPen();

        void showEraser();

        void showSaveDialog();

        void showExportedFile(String url,
                              File tempImage);
        void undoBlur();

        void clearBlurPaths();

        void showPicker();

        /**
         * 获取原图
         *
         * @return 原图
         */
        Bitmap getOriginalBitmap();

        /**
         * 关闭该页面
         */
        void close();
    }

    /**
     * 模糊笔刷
     */
    public enum PathType {
        /**
         * 模糊
         */
        PEN,

        /**
         * 橡皮擦
         */
        ERASER
    }

    /**
     * 模糊笔刷和模糊类型
     */
    public abstract static class BlurPath {
        public abstract Path getPath();

        public abstract PathType getPathType();
    }
}
