/*
 * Dagger Factory that builds a fresh SharedPrefsWrapperFactory on every get, passing it the
 * Application from the held provider.
 */
package com.torbelor.buguabase.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsWrapperFactory_Factory implements Factory<SharedPrefsWrapperFactory> {
  private final Provider<Application> applicationProvider;

  public SharedPrefsWrapperFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPrefsWrapperFactory get() {
    // The provider is read lazily, at each get, not when this factory is built.
    return new SharedPrefsWrapperFactory(applicationProvider.get());
  }

  public static Factory<SharedPrefsWrapperFactory> create(Provider<Application> applicationProvider) {
    return new SharedPrefsWrapperFactory_Factory(applicationProvider);
  }
}
