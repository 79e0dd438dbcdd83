package com.torbelor.model.account;

import javax.inject.Inject;

import rx.Observable;

public class Account implements IAccount {
    @Inject
    public Account() {
    }

    /**
     * Built when subscribed, not when called.
     */
    @Override
    public Observable<User> login() {
        return Observable.defer(new Account$1());
    }
}
