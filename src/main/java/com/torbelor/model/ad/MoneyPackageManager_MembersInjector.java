/*
 * Fills MoneyPackageManager's injected field. It takes a fresh ApiService from its provider on
 * every injectMembers call. The field is package-visible so that code in this package can assign
 * it directly.
 */
package com.torbelor.model.ad;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyPackageManager_MembersInjector implements MembersInjector<MoneyPackageManager> {
  private final Provider<ApiService> apiServiceProvider;

  public MoneyPackageManager_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(MoneyPackageManager instance) {  
    // A null instance fails fast with a NullPointerException instead of failing later at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<MoneyPackageManager> create(Provider<ApiService> apiServiceProvider) {  
    return new MoneyPackageManager_MembersInjector(apiServiceProvider);
  }
}
