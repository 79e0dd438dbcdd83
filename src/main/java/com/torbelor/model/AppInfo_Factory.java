/*
 * Builds an AppInfo for injection from the Application that the supplied provider yields. The
 * provider is asked again on every get call, so each AppInfo gets whatever Application the
 * provider returns at that moment.
 */
package com.torbelor.model;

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
