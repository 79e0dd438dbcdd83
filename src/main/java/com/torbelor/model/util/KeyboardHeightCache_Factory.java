/*
 * Builds a KeyboardHeightCache on each get() from whatever the Application and
 * SharedPrefsWrapperFactory providers return at that moment. Nothing is cached here, so two get()
 * calls give two separate instances.
 */
package com.torbelor.model.util;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardHeightCache_Factory implements Factory<KeyboardHeightCache> {
  private Provider<Application> applicationProvider;

  private Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider;

  public KeyboardHeightCache_Factory(Provider<Application> applicationProvider,
      Provider<SharedPrefsWrapperFactory> sharedPrefsWrapperFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPrefsWrapperFactoryProvider = sharedPrefsWrapperFactoryProvider;
  }

  @Override
  public KeyboardHeightCache get() {
    return new KeyboardHeightCache(applicationProvider.get(), sharedPrefsWrapperFactoryProvider.get());
  }
}
