package com.torbelor.psmaster.doutu;

import com.torbelor.psmaster.util.SubscriptionUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Presenter of the emotion-pack search page. Neither its view nor the app's search API has a way to
 * list emotion packs, so a search only ends the page's loading, with no page to follow.
 */
class SearchEmotionPackPresenter implements SearchEmotionPackContract.Presenter {
    private final SearchEmotionPackContract.View view;
    private Subscription subscription;

    SearchEmotionPackPresenter(SearchEmotionPackContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Answers on the main thread after the current work, as a server's answer would, so the page's
     * loading view is already up when it ends.
     */
    @Override
    public void search(String keyword) {
        SubscriptionUtil.safeUnsubscribe(subscription);
        subscription = Observable.just(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String keyword) {
                        view.showNoMore();
                    }
                });
    }

    @Override
    public void refresh() {
        view.showNoMore();
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        SubscriptionUtil.safeUnsubscribe(subscription);
    }
}
