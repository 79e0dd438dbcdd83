/*
 * Dagger factory that builds a LoginSp from the Application handed out by its provider. Each get
 * call constructs a new LoginSp, and create only wraps the provider in a new factory.
 */
package com.torbelor.psmaster.sp;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A provider-instance based factory for {@link LoginSp}.
 */
public final class LoginSp_Factory implements Factory<LoginSp> {
  private final Provider<Application> applicationProvider;

  public LoginSp_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginSp get() {
    return new LoginSp(this.applicationProvider.get());
  }

  public static Factory<LoginSp> create(Provider<Application> applicationProvider) {
    return new LoginSp_Factory(applicationProvider);
  }
}
