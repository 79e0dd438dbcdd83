package com.torbelor.psmaster.doutu;

import rx.functions.Action1;

/**
 * Any Throwable delivered here is dropped without logging.
 */
final class StatisticService$2 implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {

    }
}
