/*
 * Loads one video template and prepares its preview for the view. start fetches the template on an
 * io thread and handles it on the main thread: a failed response shows its message and exits,
 * while a good one shows the cover and frames, then plays the local file or downloads it first
 * with progress updates. stop unsubscribes the fetch and cancels any download.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;

import com.torbelor.model.file.FileManager;
import com.torbelor.psmaster.R;

import java.io.File;
import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class VideoPresenter implements VideoContract.Presenter {
    private final VideoContract.View view;
    private final VideoRepository repository;
    private final long templateId;

    private DownloadUtil downloadUtil;
    private String videoPath;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    VideoPresenter(VideoContract.View view, VideoRepository repository, long templateId) {
        this.view = view;
        // This is the only place the view learns of its presenter, so the view must exist before
        // the presenter is built.
        this.view.setPresenter(this);
        this.repository = repository;
        this.templateId = templateId;
    }

    private ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(long bytesRead, long contentLength, boolean done) {
            // Float division gives the fraction done, for example 512 of 2048 bytes is 0.25; a
            // zero content length yields Infinity or NaN instead of an exception.
            view.setProgress((float) bytesRead / contentLength);

            // videoPath was set before the download began, so the finished file is played from
            // that same path.
            if (done) view.playVideo(videoPath);
        }

        @Override
        public void onFailure(IOException e) {
            view.showError(e);
        }
    };


    private Action1<VideoRjo> videoLoadAction = new Action1<VideoRjo>() {
        @Override
        public void call(VideoRjo videoRjo) {
            if (!videoRjo.isSuccess()) {
                view.showToast(videoRjo.getMessage());
                view.exit();
                return;
            }

            // 显示封面
            view.showCover(Uri.parse(videoRjo.getPic()));
            view.showFrames(videoRjo.getFrames());

            // 判断本地是否已存在该视频文件，若已存在，直接播放。否则下载后再播放
            File videoDir = repository.getVideoFile();

            // The cover and frames are already shown when storage is missing; only playback and
            // download are skipped.
            if (videoDir == null) {
                view.showToast(R.string.sd_card_not_mount);
                return;
            }

            Uri uri = Uri.parse(videoRjo.getUrl());
            File videoFile = new File(videoDir, FileManager.downloadFileName(uri));
            // Kept in the field because progressListener reads it when the download is done.
            videoPath = videoFile.getAbsolutePath();

            if (videoFile.exists()) {
                view.playVideo(videoPath);
            } else {
                view.showDownloadProgress();
                // Created on first need and reused, so stop can cancel through the same instance.
                if (downloadUtil == null) {
                    downloadUtil = new DownloadUtil();
                }
                downloadUtil.download(videoRjo.getUrl(), videoPath, progressListener);
            }
        }
    };

    private Action1<Throwable> errorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            view.showError(throwable);
        }
    };

    @Override
    public void stop() {
        // After unsubscribe, a CompositeSubscription also unsubscribes anything added later, so
        // calling start after stop delivers nothing.
        subscriptions.unsubscribe();
        if (downloadUtil != null) {
            downloadUtil.cancel();
        }
    }

    @Override
    public void start() {
        Subscription subscription = repository.fetchVideoTemplate(templateId).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(videoLoadAction, errorAction);
        subscriptions.add(subscription);
    }
}
