/*
 * Drives the settings screen: it measures and clears the app's cache directory and logs the user
 * out, pushing each outcome to the attached view. attachView must come before start, which runs
 * the first size calculation; clearCache only acts once a calculation has stored a non-zero size.
 * Each operation keeps its own Subscription and cancels the previous one before starting again.
 * File and network work runs on the io scheduler while view callbacks run on the main thread.
 * unsubscribe cancels all three, so their callbacks stop reaching the view.
 */
package com.torbelor.model.setting;

import android.app.Application;

import com.orhanobut.logger.Logger;
import com.torbelor.model.R;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.util.TextUtil;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Description 设置页面presenter
 */

public class SettingPresenter implements SettingContract.Presenter {
    private final Application application;
    private ApiService apiService;
    /**
     * Pending logout request, replaced on every logout call.
     */
    private Subscription subscription;
    /**
     * Pending cache-clear task, replaced on every clearCache call that gets past the zero-size
     * check.
     */
    private Subscription clearSubscription;
    /**
     * Pending size calculation; starting a new one cancels the old, so only the latest size
     * reaches the view.
     */
    private Subscription sizeSubscription;

    @Inject
    public SettingPresenter(Application application, ApiService apiService) {
        this.application = application;
        this.apiService = apiService;
    }

    /**
     * Set by attachView; every callback writes to it, so it must be set before any operation
     * starts.
     */
    private SettingContract.View view;

    /**
     * Last measured cache size in bytes, written on the io thread by calculateCacheSize; stays 0
     * until the first measurement finishes.
     */
    private float cacheSize;

    /**
     * 清楚该应用下的所有缓存
     */
    @Override
    public void clearCache() {
        // 缓存大小为零，不进行缓存的清理。
        if (cacheSize == 0.0f) {
            return;
        }

        // 提示正在清理缓存
        view.showMessage(application.getString(R.string.cleaning_cache));

        // 清理缓存
        if (clearSubscription != null && !clearSubscription.isUnsubscribed()) {
            clearSubscription.unsubscribe();
        }
        // Deletion runs on the io scheduler; on success the size is measured again, so the view
        // shows the new figure and cacheSize is refreshed for the next clearCache.
        clearSubscription = cacheDirObservable()
                .map(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File cacheDir) {
                        return clearDirectory(cacheDir);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        // 提示清理完成
                        view.showToast(application.getString(R.string.clean_cache_done));
                        // 重新计算缓存大小
                        calculateCacheSize();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "");
                        view.showMessage(application.getString(R.string.size_error));
                    }
                });
    }

    /**
     * 注销手机端的登录
     */
    @Override
    public void logout() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The request runs on the io scheduler; success shows a toast and then calls
        // onLogoutSuccess, while failure only shows the failure toast.
        subscription = apiService.createService(LoginService.class)
                .logout("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse response) {
                        view.showToast(R.string.logout_success);
                        view.onLogoutSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showToast(R.string.logout_fail);
                    }
                });
    }

    private Observable<File> cacheDirObservable() {
        // just captures the directory on the caller's thread, but the map steps that walk it run
        // on the io scheduler set by each pipeline.
        return Observable.just(application.getCacheDir());
    }

    /**
     * 计算缓存目录大小、将缓存大小变为可读字符串并显示。
     */
    private void calculateCacheSize() {
        // 提示正在计算缓存大小
        view.showMessage(application.getString(R.string.calculationg));
        // Cancelling the earlier calculation keeps an older, slower result from overwriting a
        // newer one on screen.
        if (sizeSubscription != null && !sizeSubscription.isUnsubscribed()) {
            sizeSubscription.unsubscribe();
        }
        sizeSubscription = cacheDirObservable()
                .map(new Func1<File, Float>() {
                    @Override
                    public Float call(File cacheDir) {
                        return calculateDirSize(cacheDir);
                    }
                })
                .map(new Func1<Float, String>() {
                    @Override
                    public String call(Float dirSize) {
                        // Stored here, still on the io thread, so a later clearCache sees the
                        // fresh size.
                        cacheSize = dirSize;
                        return TextUtil.formatSize(dirSize);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String dirSizeStr) {
                        view.showMessage(dirSizeStr);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "");
                        // 出错时提示错误
                        view.showMessage(application.getString(R.string.size_error));
                    }
                });
    }

    /**
     * 计算文件夹大小
     */
    private float calculateDirSize(File fileDir) {
        // Byte lengths are summed as a float: a folder holding a 1000-byte file and a subfolder
        // with a 500-byte file yields 1500.0.
        float dirSize = 0.0f;
        File[] files = fileDir.listFiles();

        for (File childFile : files) {
            // 递归计算子目录大小
            if (childFile.isDirectory()) {
                dirSize += calculateDirSize(childFile);
            } else {
                dirSize += childFile.length();
            }
        }

        return dirSize;
    }

    @Override
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (clearSubscription != null && !clearSubscription.isUnsubscribed()) {
            clearSubscription.unsubscribe();
        }
        if (sizeSubscription != null && !sizeSubscription.isUnsubscribed()) {
            sizeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(SettingContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // start requires attachView first; otherwise it fails at once instead of later inside a
        // callback.
        if (view == null) {
            throw new IllegalStateException("View cannot be null.");
        }

        calculateCacheSize();
    }

    /**
     * 递归清理文件夹
     * @param fileDir 要清理的文件夹
     * @return 清理是否成功
     */
    private boolean clearDirectory(File fileDir) {
        File[] childFiles = fileDir.listFiles();
        boolean hasDeletedAll = true;
        // Only files are deleted, so emptied subdirectories remain. Every entry is still
        // attempted after a failed deletion.
        for (File childFile : childFiles) {

            if (childFile.isDirectory()) {
                // The recursive call sits on the left of && so it runs even when an earlier entry
                // already failed.
                hasDeletedAll = clearDirectory(childFile) && hasDeletedAll;
            } else {
                hasDeletedAll = childFile.delete() && hasDeletedAll;
            }
        }

        // For files a, b and c where only b cannot be deleted, the result is false, yet a and c
        // are removed.
        return hasDeletedAll;
    }
}
