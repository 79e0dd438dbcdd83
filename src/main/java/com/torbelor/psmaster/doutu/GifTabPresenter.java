/*
 * Loads the latest templates from GifTabRepository off the main thread and drives the view:
 * setLoading(true), then showTemplates and setLoading(false) on success, or hideLoading on error.
 * Each start adds its subscription to one CompositeSubscription, which stop unsubscribes.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.NonNull;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GifTabPresenter implements GifTabContract.Presenter {
    @NonNull
    private final GifTabRepository repository;

    @NonNull
    private final GifTabContract.View view;

    @NonNull
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public GifTabPresenter(@NonNull GifTabContract.View view, @NonNull GifTabRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void stop() {
        // Once a CompositeSubscription is unsubscribed, RxJava unsubscribes anything added to it
        // later straight away, so a start after stop delivers nothing.
        subscriptions.unsubscribe();
    }

    @Override
    public void start() {
        view.setLoading(true);

        final Subscription subscription = repository.getLatestGifs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<GifListRjo>() {
                            @Override
                            public void call(GifListRjo gifListRjo) {
                                final int DISPLAY_TEMPLATE_COUNT = 50;

                                int templateCount = gifListRjo.getTemplates().size();
                                // At most 50 templates are shown: 73 loaded give a sublist of the
                                // first 50, while 20 give all 20.
                                int displayCount = Math.min(templateCount, DISPLAY_TEMPLATE_COUNT);
                                view.showTemplates(gifListRjo.getTemplates().subList(0, displayCount));
                                view.setLoading(false);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Any error, including a server response that reports failure,
                                // lands here and shows the retry text.
                                view.hideLoading();
                            }
                        }
                );

        subscriptions.add(subscription);
    }
}
