/*
 * Declares how the add-text screen's view and presenter talk to each other. The presenter works
 * out the on-screen image size and places the text box, and the view draws that box over the
 * image. The view also supplies the rendered bitmap and shows the finished file. Loading and toast
 * support come in through the view's parent interfaces, so the presenter reports progress and
 * errors through the view.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;

import java.io.File;

public class AddTextContract {
    public interface View extends IView<Presenter>, ILoadingView, IShowToastView {
        /**
         * 显示文字可移动和可变大小框框
         * @param displaySize 实际显示的大小
         * @param fullSize    文字框显示的大小
         * @param point       文字框在显示图中的位置
         * @param textColor   字体颜色
         * @param strokeColor 字体边框颜色
         */
        void showTextOverlay(JalvitiaSize displaySize, JalvitiaSize fullSize,
                             JalvitiaPoint point, String defaultText,
                             int textColor, int strokeColor,
                             float scale, boolean isVertical);

        void showFile(File file);

        void showResult(JalvitiaFile file);

        /**
         * May be null; the presenter then shows the source file unchanged instead of generating a
         * new one.
         */
        @Nullable Bitmap getSourceBitmap();
    }

    public interface Presenter extends IPresenter<AddTextContract.View> {
        /**
         * 计算在当前屏幕中实际显示的大小
         */
        JalvitiaSize computeLayoutSize(JalvitiaSize screenSize, boolean isVertical);

        /**
         * y is inside when it is at or above the position's start and below its end; with no text
         * position, every y counts as inside.
         */
        boolean isInTextRange(int y);

        void generateResult();
    }
}
