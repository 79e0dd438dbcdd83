/*
 * Supplies the activity's apiService field. create wraps a Provider, and injectMembers rejects a
 * null activity with a NullPointerException, then sets apiService to what the provider returns on
 * that call, asking it again on each injection.
 */
package com.torbelor.psmaster.pbbs;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadActivity_MembersInjector implements MembersInjector<UploadActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public UploadActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<UploadActivity> create(Provider<ApiService> apiServiceProvider) {
    return new UploadActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(UploadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

}
