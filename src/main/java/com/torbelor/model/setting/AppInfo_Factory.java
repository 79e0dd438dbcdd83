/*
 * Supplies AppInfo instances to Dagger: each get() call builds a new AppInfo from whatever
 * Application the injected provider returns, and create() wraps a provider in this factory.
 */
package com.torbelor.model.setting;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfo_Factory implements Factory<AppInfo> {
  private final Provider<Application> applicationProvider;

  public AppInfo_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppInfo get() {
    return new AppInfo(applicationProvider.get());
  }

  public static Factory<AppInfo> create(Provider<Application> applicationProvider) {
    return new AppInfo_Factory(applicationProvider);
  }
}
