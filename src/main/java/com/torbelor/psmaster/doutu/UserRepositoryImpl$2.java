package com.torbelor.psmaster.doutu;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns a successful server event into a full user refresh. A failed event ends the stream with
 * IllegalStateException.
 */
class UserRepositoryImpl$2 implements Func1<RtNetworkEvent, Observable<User>> {
    UserRepositoryImpl repository;

    @Override
    public Observable<User> call(RtNetworkEvent rtNetworkEvent) {
        if (rtNetworkEvent.isSuccess()) {
            return repository.fetchUserInfo();
        } else {
            throw new IllegalStateException(rtNetworkEvent.getMessage());
        }
    }
}
