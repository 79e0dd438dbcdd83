/*
 * Declares the view and presenter pair for face editing. The presenter loads an image and composes
 * the final picture; the view shows the decoded bitmaps, the saved result path, toasts and a
 * loading state.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;

import com.torbelor.psmaster.view.PathBlurView;

import java.io.File;
import java.util.List;

interface EditFaceContract {
    interface View extends IView<Presenter>, IShowToastView, ILoadingView {
        void showBitmaps(Bitmap[] bitmaps);
        void showResult(String path);
        Context getContext();
    }

    interface Presenter extends IPresenter {
        void loadImage(File file);
        void compose(File file, PathBlurView view, List<RotateZoomView> rotateZoomViews);
    }
}
