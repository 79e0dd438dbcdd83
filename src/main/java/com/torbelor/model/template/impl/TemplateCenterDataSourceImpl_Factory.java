/*
 * Supplies TemplateCenterDataSourceImpl instances. Each get() resolves the ApiService provider and
 * builds a new data source, and the static create method wraps the provider in a new factory.
 */
package com.torbelor.model.template.impl;

import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateCenterDataSourceImpl_Factory implements Factory<TemplateCenterDataSourceImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public TemplateCenterDataSourceImpl_Factory(Provider<ApiService> apiServiceProvider) {  
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TemplateCenterDataSourceImpl get() {  
    return new TemplateCenterDataSourceImpl(apiServiceProvider.get());
  }

  public static Factory<TemplateCenterDataSourceImpl> create(Provider<ApiService> apiServiceProvider) {  
    return new TemplateCenterDataSourceImpl_Factory(apiServiceProvider);
  }
}
