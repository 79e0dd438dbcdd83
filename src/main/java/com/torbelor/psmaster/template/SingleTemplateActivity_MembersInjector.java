/*
 * Supplies SingleTemplateActivity's apiService field from a Provider: create and the constructor
 * only store the provider, and injectMembers asks it for an ApiService on each call.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleTemplateActivity_MembersInjector implements MembersInjector<SingleTemplateActivity> {
  private final Provider<ApiService> apiServiceProvider;
  
  public SingleTemplateActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SingleTemplateActivity> create(Provider<ApiService> apiServiceProvider) {  
    return new SingleTemplateActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SingleTemplateActivity instance) {  
    // A null activity fails fast with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

}
