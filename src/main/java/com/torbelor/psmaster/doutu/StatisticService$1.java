package com.torbelor.psmaster.doutu;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

final class StatisticService$1 implements Action1<User> {
    Context context;
    long userId;
    int dimension;

    @Override
    public void call(User user) {
        // The label joins userId, the emitted user's id and dimension with underscores, e.g.
        // "5_9_2". user must be non-null.
        EventBus.getDefault().post(new StatisticInfo(context, "combination_home_three_dimensions",
                userId + "_" + user.getUserId() + "_" + dimension));
    }
}
