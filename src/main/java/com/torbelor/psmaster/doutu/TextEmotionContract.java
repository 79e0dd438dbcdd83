/*
 * Pairs a text-emotion view, which shows suggested texts, previews and saved or exported files and
 * supplies the rendered bitmap, with a presenter that makes output from a font and an image file.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

public interface TextEmotionContract {

    interface View extends IView<Presenter>, IShowToastView {

        void showEmotion(FontWithImage fontImageList);

        void showPreview(File file);

        void showExportedFile(File exportFile);

        void showTexts(List<String> suggests);

        Bitmap getEmotionBitmap();

        void showSavedFile(File f);
    }

    interface Presenter extends IPresenter {

        void make(File fontFile, File imageFile);
    }
}
