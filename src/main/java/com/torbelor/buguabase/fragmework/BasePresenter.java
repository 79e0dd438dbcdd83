/*
 * Base presenter that keeps the attached view and gathers RxJava subscriptions in one
 * CompositeSubscription, so a single unsubscribe call cancels them all. start is left to
 * subclasses.
 */
package com.torbelor.buguabase.fragmework;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T extends IView> implements IPresenter<T> {
    protected T view;
    private CompositeSubscription subscriptions;

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    protected void addSubscription(Subscription subscription) {
        // In RxJava an unsubscribed composite unsubscribes anything added to it at once, so a
        // fresh one is made and subscriptions can be added again after unsubscribe.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }
}
