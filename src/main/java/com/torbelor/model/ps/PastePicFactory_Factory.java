/*
 * Dagger factory that reads the Application from its provider on every get call and builds a new
 * PastePicFactory each time. create wraps a provider in a new factory.
 */
package com.torbelor.model.ps;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastePicFactory_Factory implements Factory<PastePicFactory> {
  private final Provider<Application> applicationProvider;

  public PastePicFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PastePicFactory get() {
    return new PastePicFactory(applicationProvider.get());
  }

  public static Factory<PastePicFactory> create(Provider<Application> applicationProvider) {
    return new PastePicFactory_Factory(applicationProvider);
  }
}
