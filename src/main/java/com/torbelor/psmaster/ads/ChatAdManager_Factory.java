/*
 * Injection factory that builds a ChatAdManager from three providers, one for each constructor
 * argument.
 */
package com.torbelor.psmaster.ads;

import android.app.Application;

import com.torbelor.model.AppInfo;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatAdManager_Factory implements Factory<ChatAdManager> {
  /**
   * Providers are queried on each get(), not when the factory is created.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppInfo> appInfoProvider;

  public ChatAdManager_Factory(
      Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppInfo> appInfoProvider) {  
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public ChatAdManager get() {  
    // Each call constructs a new manager, and every construction repeats the WiFi check and may
    // start an APK download, so having a single instance depends on how this factory is used.
    return new ChatAdManager(applicationProvider.get(), apiServiceProvider.get(), appInfoProvider.get());
  }

  public static Factory<ChatAdManager> create(
      Provider<Application> applicationProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AppInfo> appInfoProvider) {  
    return new ChatAdManager_Factory(applicationProvider, apiServiceProvider, appInfoProvider);
  }
}
