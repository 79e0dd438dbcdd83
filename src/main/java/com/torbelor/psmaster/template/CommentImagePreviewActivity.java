/*
 * Full-screen preview of a comment image fetched through the download manager, with save and share
 * actions. onCreate queues the download at high priority, and onViewReady starts a spinner and
 * watches the task until it reports DONE. It then loads the local file into the pinch-zoom view
 * and sets downloaded, which gates both buttons. Saving waits for the finished path, copies it
 * into a template file on the SD card and plays a done animation, while downloadState keeps
 * repeated taps from starting a second save. finish drops the task observation.
 */
package com.torbelor.psmaster.template;

import activitystarter.Arg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.util.FileUtil;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.share.ShareActivityStarter;
import com.torbelor.psmaster.view.PinchImageView;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentImagePreviewActivity extends BaseNoFragmentActivity {
    @Bind(R.id.iv)
    PinchImageView mIv;
    @Bind(R.id.loading)
    ViewGroup mLoading;
    @Bind(R.id.progress_bar)
    View mProgressBar;
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.done_iv)
    ImageView mDongIv;
    /**
     * Set through injectCommentImagePreviewActivity in initFeatures, and both managers are used in
     * onCreate, so injection has to come first.
     */
    @Inject
    FileManager fileManager;
    @Inject
    IJalvitiaDownloadManager downloadManager;

    /**
     * Filled by CommentImagePreviewActivityStarter.fill from saved state first, otherwise from the
     * intent extra, under the same key.
     */
    @Arg
    String url;
    /**
     * Becomes true only when the observed task reaches DONE, and download and share taps return
     * early until then.
     */
    private boolean downloaded;
    /**
     * Holds only the onViewReady observation; the save and share subscriptions are not kept.
     */
    private Subscription subscription;
    // 0: not saved yet, 1: saving, 2: saved
    private int downloadState = 0;
    /**
     * Built on the first done animation and reused on later replays.
     */
    private AnimatorSet animatorSet;
    /**
     * The endless spinner rotation, kept so releaseResources can cancel it.
     */
    private ObjectAnimator translationTop;

    @OnClick(R.id.bottom_fl)
    void onBottomClick() {
    }

    private void saveImage(String localPath) {
        FileType fileType = ImageFileUtil.getFileType(url);
        // When no image type can be read from the URL, nothing is copied, the state goes back to 0
        // and the overlay hides, so a later tap can start again.
        if (fileType == null) {
            downloadState = 0;
            mLoading.setVisibility(View.GONE);
            return;
        }
        String name = ImageFileUtil.getFileNameWithoutExtension(url);
        JalvitiaFileDesc desc = JalvitiaFileDesc.builder()
                .setFileType(fileType)
                .setFileSource(FileSource.TEMPLATE)
                .setFileDir(FileDir.SD_CARD)
                .setFileName(name)
                .build();
        // The destination is named after the URL without its extension, under the template source
        // and the SD card directory.
        JalvitiaFile tplFile = fileManager.createFile(desc);

        try {
            // Copies the downloaded file to the new location, then has the media scanner index the
            // copy so galleries can list it.
            FileUtil.copyFile(new File(localPath), tplFile.getFile().getAbsoluteFile());
            ImageFileUtil.scanMedia(this, tplFile.getFile().getAbsolutePath());
            playLoadingAnimation();
            // Reached only after both the copy and the scan succeed.
            downloadState = 2;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void playLoadingAnimation() {
        // The first call builds the set: alpha held at 1 for 1000 ms, then faded from 1 to 0 over
        // 500 ms, about 1.5 s in all, after which the overlay goes GONE.
        if(animatorSet == null) {
            animatorSet = new AnimatorSet();
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mLoading, "alpha", 1, 1);
            alphaAnimator.setDuration(1000);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mLoading, "alpha", 1, 0);
            objectAnimator.setDuration(500);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mLoading.setVisibility(View.GONE);
                }
            });
            animatorSet.playSequentially(alphaAnimator, objectAnimator);
        } else if(animatorSet.isRunning()) {
            return;
        }
        // Swaps the spinner for the done icon and shows the overlay again, because the previous
        // run left it GONE.
        mProgressBar.setVisibility(View.INVISIBLE);
        mDongIv.setVisibility(View.VISIBLE);
        mTv.setText("");
        mLoading.setVisibility(View.VISIBLE);
        animatorSet.start();
    }

    /**
     * Emits the local path from the first DONE update for url and then completes; first() signals
     * an error if the stream completes with no DONE update.
     */
    private Observable<String> getDownloadedPath() {
        return downloadManager.observeTaskByUrl(url)
                .filter(downloadTask -> downloadTask.getStatus() == WebFileStatus.DONE)
                .map(JalvitiaDownloadTask::getFilePath)
                .first();
    }

    /**
     * The reverse of the done state: the spinner is visible and the done icon is hidden.
     */
    private void showDownloading() {
        mProgressBar.setVisibility(View.VISIBLE);
        mDongIv.setVisibility(View.INVISIBLE);
        mTv.setText("");
        mLoading.setVisibility(View.VISIBLE);
    }

    private void startRotation() {
        // One full turn every 1000 ms, linear so the speed stays constant, repeating until
        // cancelled.
        translationTop = ObjectAnimator.ofFloat(mProgressBar, "rotation", 0, 360);
        translationTop.setDuration(1000);
        translationTop.setInterpolator(new LinearInterpolator());
        translationTop.setRepeatCount(ObjectAnimator.INFINITE);
        translationTop.start();
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the same fade transition on exit as on entry.
        overridePendingTransition(R.anim.alpha_0_to_1, R.anim.alpha_1_to_0);

        // Stops the task observation so later updates no longer reach the views.
        if(subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void initFeatures() {
        ComponentManager.getInstance().getApplicationComponent().injectCommentImagePreviewActivity(this);
    }

    @Override
    public void onViewReady() {
        startRotation();
        // The task stream can emit several updates; only DONE is acted on and the other statuses
        // are ignored.
        subscription = downloadManager.observeTaskByUrl(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadTask -> {
                    switch (downloadTask.getStatus()) {
                        case DONE:
                            mLoading.setVisibility(View.GONE);
                            downloaded = true;
                            // Loads with the application context and with Glide's disk cache
                            // turned off for this request.
                            Glide.with(getApplicationContext())
                                    .load(new File(downloadTask.getFilePath()))
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                                    .into(mIv);
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    @OnClick(R.id.back_iv)
    void onClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_0_to_1, R.anim.alpha_1_to_0);

        // Queues the download at HIGH priority into the file that fileManager picks for url.
        downloadManager.insertTask(url, WebFilePriority.HIGH, fileManager.getDownloadFile(url),
                null, null, null);
    }

    @OnClick(R.id.download_iv)
    void onDownloadClick() {
        if(!downloaded) return;
        // State 0 starts a save, state 2 replays the done animation, and state 1, a save in
        // progress, ignores the tap.
        if(downloadState == 0) {
            downloadState = 1;
            showDownloading();
            // Waits for the finished path on an IO thread, then runs saveImage on the main thread.
            getDownloadedPath()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::saveImage, throwable -> showToast(""));
        } else if(downloadState == 2) {
            playLoadingAnimation();
        }
    }

    @OnClick(R.id.share_iv)
    void onShareClick() {
        if(!downloaded) return;
        // Looks up the local path again, then opens the share screen with it; errors are ignored.
        getDownloadedPath()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localPath -> ShareActivityStarter.start(this, localPath),
                        throwable -> {});
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_comment_image_preview, rootView);
    }

    @Override
    protected void releaseResources() {
        // Stops the endless rotation started in onViewReady.
        translationTop.cancel();
    }
}
