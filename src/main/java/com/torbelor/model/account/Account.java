/*
 * Answers login with one fixed user: defer runs FixedTestUser on each subscription, and it emits a
 * single User made from constant values.
 */
package com.torbelor.model.account;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class Account implements IAccount {
    @Inject
    public Account() {
    }

    /**
     * Built when subscribed, not when called.
     */
    @Override
    public Observable<User> login() {
        return Observable.defer(new FixedTestUser());
    }

    static class FixedTestUser implements Func0<Observable<User>> {
        @Override
        public Observable<User> call() {
            // Each subscriber gets a new User, then completion.
            return Observable.just(User.create(2L, "登录测试", "", 2));
        }
    }
}
