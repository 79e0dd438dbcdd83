/*
 * Drives the smear screen from a target and file manager that the activity supplies after
 * injection. Load, reset and save each run the target's observable on the io scheduler and deliver
 * to the main thread, showing loading first. Load and reset both pass the emitted bitmap cache to
 * the view and hide loading; their errors show the message as a toast and hide loading. Save needs
 * both the target and the file manager and, on success, hides loading and hands the saved file to
 * view.showResult. Every operation does nothing while the target is null, so calls before
 * setTarget, such as the activity's first onResume, are ignored.
 */
package com.torbelor.psmaster.smearphoto;

import android.support.annotation.Nullable;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SmearPhotoPresenter implements SmearPhotoContract.Presenter {
    private final SmearPhotoContract.View<BitmapCacheFileTarget.BitmapCache> view;
    @Nullable
    private ITarget<BitmapCacheFileTarget.BitmapCache> target;
    @Nullable
    private FileManager fileManager;

    public SmearPhotoPresenter(SmearPhotoContract.View<BitmapCacheFileTarget.BitmapCache> view) {
        this.view = view;
        // The presenter registers itself through setPresenter, so the view holds it even before
        // the constructor returns to the activity.
        view.setPresenter(this);
    }

    @Override
    public void loadTarget() {
        if (target != null) {
            view.showLoading(false);
            target.load()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
                        @Override
                        public void call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                            showCache(bitmapCache);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            showError(throwable);
                        }
                    });
        }
    }

    @Override
    public void dismissLoading() {
        view.showLoading(false);
    }

    @Override
    public void reset() {
        if (target != null) {
            view.showLoading(false);
            target.reset()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
                        @Override
                        public void call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                            showCache(bitmapCache);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            showError(throwable);
                        }
                    });
        }
    }

    @Override
    public void setTarget(@Nullable ITarget<BitmapCacheFileTarget.BitmapCache> target) {
        this.target = target;
        // The view resets before the load starts; with a null target onTargetSet still runs but
        // loadTarget then does nothing.
        view.onTargetSet();
        loadTarget();
    }

    @Override
    public void setFileManager(@Nullable FileManager fileManager) {
        this.fileManager = fileManager;
    }

    private void showError(Throwable throwable) {
        view.showToast(throwable.getMessage());
        view.hideLoading();
    }

    private void showCache(BitmapCacheFileTarget.BitmapCache bitmapCache) {
        view.showCache(bitmapCache);
        view.hideLoading();
    }

    @Override
    public void save() {
        // Save proceeds only after both setTarget and setFileManager have supplied non-null
        // values; otherwise nothing happens and loading is not shown.
        if (target != null && fileManager != null) {
            view.showLoading(false);
            target.save()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<JalvitiaFile>() {
                        @Override
                        public void call(JalvitiaFile jalvitiaFile) {
                            // Loading is hidden before the result screen is opened.
                            view.hideLoading();
                            view.showResult(jalvitiaFile);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            view.hideLoading();
                            view.showToast(throwable.getMessage());
                        }
                    });
        }
    }
}
