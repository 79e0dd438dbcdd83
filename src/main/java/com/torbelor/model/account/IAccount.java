package com.torbelor.model.account;

import rx.Observable;

/**
 * The signed-in account.
 */
public interface IAccount {
    Observable<User> login();
}
