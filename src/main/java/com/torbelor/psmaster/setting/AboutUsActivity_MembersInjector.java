/*
 * Fills AboutUsActivity's two injected fields from the providers it was built with, and create
 * does the same as the constructor. Each injectMembers call asks each provider for a value, so the
 * bindings' scope decides whether instances are shared.
 */
package com.torbelor.psmaster.setting;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.setting.AppInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AboutUsActivity_MembersInjector(
      Provider<AppInfo> appInfoProvider, Provider<ApiService> apiServiceProvider) {
    this.appInfoProvider = appInfoProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AboutUsActivity> create(
      Provider<AppInfo> appInfoProvider, Provider<ApiService> apiServiceProvider) {
    return new AboutUsActivity_MembersInjector(appInfoProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // A null target fails fast with a message instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, which this class can assign because it is in the same
    // package.
    instance.appInfo = appInfoProvider.get();
    instance.apiService = apiServiceProvider.get();
  }
}
