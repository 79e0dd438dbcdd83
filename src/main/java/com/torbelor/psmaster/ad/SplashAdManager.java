/*
 * Moves app startup past the splash step by calling an IStartNext callback. scheduleStart stores
 * the callback, then fires it 300 ms later on the Android main thread. The splash listener
 * callbacks for dismissal and no-ad use the stored callback too, so they are safe to run before
 * any schedule has happened.
 */
package com.torbelor.psmaster.ad;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.torbelor.psmaster.splash.IStartNext;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashAdManager implements SplashADListener {
    @Nullable
    private IStartNext startNextCallback = null;

    @Inject
    public SplashAdManager() {}

    /**
     * startNext must be non-null, because the timer calls the parameter directly rather than the
     * null-checked field.
     */
    public void scheduleStart(Activity activity, ViewGroup adParentView, final IStartNext startNext) {
        startNextCallback = startNext;
        // No splash ad is requested; continue after a short delay on the main thread
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        startNext.startNext();
                    }
                });
    }

    @Override
    public void onADDismissed() {
        Logger.d("onAdDismissed");
        // The field stays null until scheduleStart runs, so a listener event before that has no
        // effect.
        if (startNextCallback != null) {
            startNextCallback.startNext();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.e("onNoAD", error);
        if (startNextCallback != null) {
            startNextCallback.startNext();
        }
    }

    @Override
    public void onADPresent() {
        Logger.d("onADPresent");
    }

    @Override
    public void onADClicked() {
        Logger.d("onADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Logger.d("onADTick:" + millisUntilFinished);
    }

    @Override
    public void onADExposure() {

    }
}
