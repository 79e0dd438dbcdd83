package com.torbelor.psmaster.util;

import rx.Subscription;

/**
 * Rx subscription helpers.
 */
public class SubscriptionUtil {
    /**
     * Cancels subscription unless it is null or already cancelled.
     */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Same as {@link #unsubscribe(Subscription)}.
     */
    public static void safeUnsubscribe(Subscription subscription) {
        unsubscribe(subscription);
    }
}
