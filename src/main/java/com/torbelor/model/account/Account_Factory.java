/*
 * Builds a new Account, which needs no dependencies, on each get call for injection.
 */
package com.torbelor.model.account;

import dagger.internal.Factory;

public final class Account_Factory implements Factory<Account> {
  private static final Account_Factory INSTANCE = new Account_Factory();

  @Override
  public Account get() {
    return new Account();
  }
}
