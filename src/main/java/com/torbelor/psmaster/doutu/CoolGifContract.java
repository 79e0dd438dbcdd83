/*
 * Contract between the GIF-making screen and its presenter. The presenter drives the view to set
 * the title and show the preview and input forms. After rendering, it has the view scan, save and
 * open the output file while a progress dialog is shown and then dismissed.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;

import java.io.File;
import java.util.List;

interface CoolGifContract {
    interface View extends IView<Presenter>, IShowToastView {

        void setTitle(String title);

        void showPreview(Uri uri);

        void showInputs(List<Frame> frames);

        /**
         * 打开结果预览页面
         */
        void openResult(File outputFile);

        void scanFile(File outputFile);

        void saveToEmotion(File outputFile);

        /**
         * 显示渲染中的动画提示
         */
        void showProgressDialog();

        /**
         * 取消渲染中的动画提示
         */
        void dismissProgressDialog();
    }

    interface Presenter extends IPresenter {
        /**
         * dir is the folder where the output file is created, and inputs are the models the view
         * built in showInputs.
         */
        void makeGif(File dir, List<InputModel> inputs);

        long getTemplateId();
    }
}
