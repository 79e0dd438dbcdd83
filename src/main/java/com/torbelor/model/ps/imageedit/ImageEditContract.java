/*
 * Pairs the image-edit screen's presenter and view interfaces. The presenter receives user
 * actions: ratio choice, handle drags with an ImageCropScope bar and offsets, whole-box moves,
 * size changes, reset, confirm and save. The view renders the bitmap, image size and crop
 * rectangle, shows loading and toasts, and can close.
 */
package com.torbelor.model.ps.imageedit;

import android.graphics.Bitmap;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.JalvitiaSize;

public class ImageEditContract {
    public interface Presenter extends IPresenter<View> {
        void onScopeChanged(ImageCropScope.ScopeType scopeType);
        void onBarDrag(ImageCropScope.OperateBar bar, int offsetX, int offsetY);
        void onCropMove(int offsetX, int offsetY);
        void onConfirm();
        void onStart();
        void onReset();
        void onImageSizeChanged(JalvitiaSize size);
        void onFrameSizeChanged(JalvitiaSize size);
        void save();
    }

    public interface View extends IView<Presenter>, ILoadingView, IShowToastView {
        void showBitmap(Bitmap bitmap);
        void showImageSize(JalvitiaSize size);
        void resetCrop();
        /**
         * Edges come in the order of ImageCropScope's getters: left, top, right, bottom.
         */
        void setCropRect(int left, int top, int right, int bottom);
        void close();
    }
}
