/*
 * Constructs a fresh BitmapBorderRs around the Application from its provider every time get is
 * called, reading the provider only at that moment.
 */
package com.torbelor.model.image;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapBorderRs_Factory implements Factory<BitmapBorderRs> {
  private Provider<Application> applicationProvider;

  public BitmapBorderRs_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BitmapBorderRs get() {
    return new BitmapBorderRs(applicationProvider.get());
  }
}
