/*
 * Pairs the video screen's view operations, which VideoPresenter calls to show the cover, input
 * frames, download progress and playback, with a presenter that adds nothing beyond IPresenter.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;

import java.util.List;

interface VideoContract {
    interface View extends IView<Presenter>, IShowToastView {
        void showDownloadProgress();

        void setProgress(float progress);

        void showFrames(List<Frame> frames);

        void showCover(Uri cover);

        void exit();

        void playVideo(String videoPath);

        void dismissProgressDialog();
    }

    interface Presenter extends IPresenter {

    }
}
