/*
 * Contract between the static-image screen and its presenter. It parallels the GIF contract but
 * adds loading-view support, a showResult step, and explicit loadTemplate and unsubscribe calls,
 * and makePng takes only the inputs, with no output folder.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;

import java.io.File;
import java.util.List;

interface CoolPngContract {
    interface View extends IView<Presenter>, IShowToastView, ILoadingView {
        void setTitle(String title);

        void showPreview(Uri previewUri);

        void showInputs(List<Frame> frames);

        void openResult(File outputFile);

        void scanFile(File outputFile);

        void showResult(File outputFile);
    }

    interface Presenter extends IPresenter {
        void loadTemplate();

        void makePng(List<InputModel> inputs);

        void unsubscribe();

        long getTemplateId();
    }
}
