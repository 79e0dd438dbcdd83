/*
 * Dagger member injector for PBbsFragment. It is built with two providers. On each injectMembers
 * call it fetches a fresh value from each provider and writes it into the fragment's apiService
 * and moneyPackageManager fields. A null fragment is rejected with a NullPointerException, and
 * nothing is assigned in that case.
 */
package com.torbelor.psmaster.main;

import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PBbsFragment_MembersInjector implements MembersInjector<PBbsFragment> {
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<MoneyPackageManager> moneyPackageManagerProvider;

  public PBbsFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<MoneyPackageManager> moneyPackageManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.moneyPackageManagerProvider = moneyPackageManagerProvider;
  }

  public static MembersInjector<PBbsFragment> create(Provider<ApiService> apiServiceProvider, Provider<MoneyPackageManager> moneyPackageManagerProvider) {
    return new PBbsFragment_MembersInjector(apiServiceProvider, moneyPackageManagerProvider);
  }

  @Override
  public void injectMembers(PBbsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.apiService = apiServiceProvider.get();
      instance.moneyPackageManager = moneyPackageManagerProvider.get();
    }
  }
}
