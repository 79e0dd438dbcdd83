package com.torbelor.model.account;

import rx.Observable;
import rx.functions.Func0;

/**
 * Always emits one fixed User with id 2, gender 2 and an empty avatar.
 */
class Account$1 implements Func0<Observable<User>> {
    @Override
    public Observable<User> call() {
        return Observable.just(User.create(2L, "登录测试", "", 2));
    }
}
