/*
 * Dagger factory that builds a new FileManager on every get() from the Application supplied by the
 * injected provider; create only wraps the provider and does no work until get is called.
 */
package com.torbelor.model.file;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileManager_Factory implements Factory<FileManager> {
  private final Provider<Application> applicationProvider;

  public FileManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileManager get() {
    return new FileManager(applicationProvider.get());
  }

  public static Factory<FileManager> create(Provider<Application> applicationProvider) {
    return new FileManager_Factory(applicationProvider);
  }
}
