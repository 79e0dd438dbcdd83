/*
 * Dagger members injector that fills DiscoverTemplateActivity's apiService field from the provider
 * it was created with.
 */
package com.torbelor.psmaster.main;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverTemplateActivity_MembersInjector implements MembersInjector<DiscoverTemplateActivity> {
  private final Provider<ApiService> apiServiceProvider;
  
  public DiscoverTemplateActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DiscoverTemplateActivity> create(Provider<ApiService> apiServiceProvider) {  
      return new DiscoverTemplateActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(DiscoverTemplateActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection; whether the instance is shared depends on how
    // that provider is scoped.
    instance.apiService = apiServiceProvider.get();
  }
}
