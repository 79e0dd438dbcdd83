/*
 * Decides when the money package ad may appear. scheduleShow and notifyHidden both advance a
 * shared last-action timestamp. A trigger stream shows the ad through the listener only after one
 * quiet second with no newer action. Setting a non-null listener also fetches the ad content,
 * which comes back to that listener on the main thread.
 */
package com.torbelor.model.ad;

import android.support.annotation.Nullable;

import com.torbelor.model.network.ApiService;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * MoneyPackageAd的时机管理者，负责调度MoneyPackageAd广告什么时候出现。
 */
@Singleton
public class MoneyPackageManager {
    @Inject ApiService apiService;
    @Nullable private IMoneyPackageListener listener;
    private long lastActionTime;
    /**
     * Carries the timestamp of every scheduleShow call into the delay pipeline built in the
     * constructor.
     */
    private Subject<Long, Long> showTrigger = PublishSubject.create();

    @Inject
    public MoneyPackageManager() {
        // 在空闲时间一秒后显示红包，如果在此期间有新的用户动作则取消之前设定的显示时机
        showTrigger.flatMap(new Func1<Long, Observable<Long>>() {
            @Override
            public Observable<Long> call(Long requestTime) {
                // Each request is delayed on its own and is not cancelled here; a stale request is
                // dropped later, when its time is compared with lastActionTime.
                return Observable.just(requestTime)
                        .delay(1L, TimeUnit.SECONDS);
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long showTime) {
                        // Shows only if no later action moved lastActionTime. For example,
                        // scheduleShow at 1000 ms and again at 1500 ms: the first emission (1000)
                        // mismatches at about 2000 ms and is dropped, while the second shows at
                        // about 2500 ms.
                        if (showTime == lastActionTime && listener != null) {
                            listener.show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void setListener(IMoneyPackageListener listener) {
        this.listener = listener;

        // A null listener only clears the field, so later triggers and ad responses reach nobody;
        // a non-null one is reset to dismissed before the ad request starts.
        if (this.listener != null) {
            this.listener.onDismissed();
            setup();
        }
    }

    /**
     * 调度显示MoneyPackage时机
     */
    public void scheduleShow() {
        long currentTime = System.currentTimeMillis();
        // max keeps the timestamp from moving backwards; if the clock reads earlier than it, this
        // emission can never match and nothing shows.
        lastActionTime = Math.max(lastActionTime, currentTime);

        showTrigger.onNext(currentTime);
    }

    /**
     * 通知已隐藏，并刷新最近一次动作时间
     */
    public void notifyHidden() {
        // Advancing the timestamp here voids any show still waiting out its one-second delay.
        lastActionTime = Math.max(lastActionTime, System.currentTimeMillis());

        if (listener != null) {
            listener.hide();
        }
    }

    /**
     * Asks for the money package ad and hands its title, page URL and icon to the listener.
     */
    private void setup() {
        // apiService is read only here, reached through setListener, so injection must have
        // happened before a listener is set.
        apiService.createService(MoneyPackageService.class).getMoneyPackageAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MoneyPackageAdResponse>() {
                    @Override
                    public void call(MoneyPackageAdResponse response) {
                        // The listener is read again on arrival because setListener may have
                        // replaced or cleared it while the request was in flight.
                        if (response.getRt() && listener != null) {
                            listener.onAdLoaded(response.getTitle(), response.getAdUrl(), response.getIcon());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }
}
