/*
 * Binds IAccount to Account without a scope, so each injection may get a new Account.
 */
package com.torbelor.model.account;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {
    @Provides
    IAccount provideAccount(Account account) {
        return account;
    }
}
