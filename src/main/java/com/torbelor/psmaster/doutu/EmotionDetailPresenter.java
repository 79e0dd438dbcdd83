/*
 * Presenter for the detail screen that registers itself with its view on construction and keeps a
 * CompositeSubscription for its work, which stop unsubscribes.
 */
package com.torbelor.psmaster.doutu;

import rx.subscriptions.CompositeSubscription;

class EmotionDetailPresenter implements EmotionDetailContract.Presenter {
    private final EmotionDetailContract.View view;
    private final EmotionDetailRepository repository;
    private CompositeSubscription subscriptions;

    EmotionDetailPresenter(EmotionDetailContract.View view,
                           EmotionDetailRepository repository) {
        subscriptions = new CompositeSubscription();

        this.view = view;
        this.view.setPresenter(this);

        this.repository = repository;
    }

    /**
     * Nothing loads before the view reports the emotion it shows through selectEmotion.
     */
    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Once this has run, the CompositeSubscription also unsubscribes at once any subscription
        // added to it later.
        subscriptions.unsubscribe();
    }

    @Override
    public void selectEmotion(long onlineId) {

    }
}
