/*
 * Defines the crop screen's interfaces. The presenter takes the display size, zoom, move and
 * resize requests, and save or cancel. It pushes crop bounds, the scaled image size, the image
 * file and finally a saved file back to the view.
 */
package com.torbelor.model.image;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaSize;

import java.io.File;

public class ImageCropContract {

    public interface Presenter extends IPresenter<View> {
        void setupImage(JalvitiaSize imageSize);

        void zoom(float zoom);
        void moveCrop(int moveX, int moveY);
        void resizeCrop(int width, int height);
        void save();
        void cancel();
    }

    public interface View extends IView<Presenter>, IShowToastView, ILoadingView {
        /**
         * Left and top are offsets from the image's left and top edges; right and bottom are
         * insets measured from its right and bottom edges.
         */
        void showCropArea(int left, int top, int right, int bottom);
        void showImageSize(JalvitiaSize size);
        void showSavedFile(JalvitiaFile jalvitiaFile);
        void close();
        void showImageFile(File imageFile);
    }
}
