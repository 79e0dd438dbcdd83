/*
 * Supplies IAccount for injection: on each get call, it takes a fresh Account from the provider
 * and passes it to AccountModule.provideAccount.
 */
package com.torbelor.model.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountFactory implements Factory<IAccount> {
  private AccountModule module;

  private Provider<Account> accountProvider;

  public AccountModule_ProvideAccountFactory(AccountModule module, Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public IAccount get() {  IAccount provided = module.provideAccount(accountProvider.get());
    // If provideAccount returns null, the call fails here with this message instead of injecting
    // null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;  }
}
