/*
 * Builds a new SettingPresenter on every get() from the Application and ApiService its two
 * providers supply at that moment, and create() wraps the providers. It gives Dagger the call to
 * the constructor that SettingPresenter marks with @Inject, with arguments in the same order.
 */
package com.torbelor.model.setting;

import android.app.Application;

import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiServiceProvider;

  public SettingPresenter_Factory(
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SettingPresenter get() {
    return new SettingPresenter(applicationProvider.get(), apiServiceProvider.get());
  }

  public static Factory<SettingPresenter> create(
      Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider) {
    return new SettingPresenter_Factory(applicationProvider, apiServiceProvider);
  }
}
