/*
 * Fills TemplateActivity's apiService from a Provider: create and the constructor only keep the
 * provider, and each injectMembers call fetches a value from it and writes it into the field.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateActivity_MembersInjector implements MembersInjector<TemplateActivity> {
  private final Provider<ApiService> apiServiceProvider;
  
  public TemplateActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<TemplateActivity> create(Provider<ApiService> apiServiceProvider) {  
    return new TemplateActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(TemplateActivity instance) {  
    // Null input is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

}
