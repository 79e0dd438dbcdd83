/*
 * Shows a bottom panel of four share destinations for a file path, optionally with a link.
 * initFeatures builds a result component with a ShareModule for this activity and injects
 * shareService and fileManager, and releaseResources clears that component again. A destination
 * tap either shares the link directly or, when url is null, describes the file and hands it to
 * shareService on an io thread. The result is reported on the main thread, and the loading
 * indicator is hidden on both success and failure.
 */
package com.torbelor.psmaster.share;

import activitystarter.Arg;
import activitystarter.Optional;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileType;
import com.torbelor.model.share.IShare;
import com.torbelor.model.share.ShareDest;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ShareActivity extends BaseNoFragmentActivity {
    /**
     * Path of the file to share. It is also passed along with the link when url is set.
     */
    @Arg
    String                path;
    @Inject
    IShare                shareService;
    @Inject
    FileManager           fileManager;

    /**
     * When this is null, a tap shares the file at path instead of a link.
     */
    @Arg
    @Optional
    String url;

    @Override
    protected void initFeatures() {
        ComponentManager.getInstance().createResultComponent(ComponentManager.getInstance().getApplicationComponent(), new ShareModule(this)).inject(this);
    }

    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearResultComponent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);
    }

    @OnClick ({R.id.btnWechat, R.id.btnMoments, R.id.btnQZone, R.id.btnQQ})
    void onClick(final View view) {
        // The switch covers each id in the OnClick list above, so every click delivered by that
        // binding picks a destination.
        ShareDest shareDest = null;

        switch (view.getId()) {
            case R.id.btnWechat:
                shareDest = ShareDest.WECHAT;
                break;
            case R.id.btnMoments:
                shareDest = ShareDest.MOMENTS;
                break;
            case R.id.btnQZone:
                shareDest = ShareDest.QZONE;
                break;
            case R.id.btnQQ:
                shareDest = ShareDest.QQ;
                break;
        }

        // Example: with url null, a tap on btnQQ runs shareTo(ShareDest.QQ).
        if(url != null) {
            shareWithLink(shareDest);
        } else {
            shareTo(shareDest);
        }

    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        inflater.inflate(R.layout.activity_share, container);
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    private void shareWithLink(final ShareDest shareDest) {
        // Runs synchronously on the click thread, without the loading indicator that shareTo
        // shows.
        shareService.share(url, "有了这APP，P一个视频变的贼简单", "下载Biu视频制作APP，30秒P一个视频恶搞好友，表白。", path, shareDest);
    }

    private void shareTo(final ShareDest shareDest) {
        // Shown before the work starts. Both subscriber callbacks below hide it, so it clears on
        // success and on error.
        showLoading(false);

        Observable
                .defer(new Func0<Observable<JalvitiaFile>>() {
                    @Override
                    public Observable<JalvitiaFile> call() {
                        File fileIn = new File(path);

                        return Observable.just(
                                JalvitiaFile.builder().setFile(fileIn)
                                        .setFileDesc(fileManager.describeFile(fileIn))
                                        .build());
                    }
                })
                .map(new Func1<JalvitiaFile, JalvitiaFile>() {
                    @Override
                    public JalvitiaFile call(JalvitiaFile jalvitiaFile) {
                        // The share call also runs on the io thread. An exception thrown here
                        // reaches the error callback instead of the success one.
                        shareService.share(jalvitiaFile, shareDest);
                        return jalvitiaFile;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaFile>() {
                    @Override
                    public void call(JalvitiaFile jalvitiaFile) {
                        hideLoading();

                        // Example: a GIF sent to MOMENTS is still shared, and afterwards the
                        // send_mp4_moments toast is shown.
                        if (jalvitiaFile.getFileDesc().getFileType() == FileType.GIF && shareDest == ShareDest.MOMENTS) {
                            showToast(R.string.send_mp4_moments);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideLoading();
                        showToast(R.string.share_failed);

                        Logger.e(throwable, "");
                    }
                });
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the downward slide-out on every finish, whichever button led here.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}
