/*
 * Adapts ApplicationModule.provideTencent to the Factory interface. Each get resolves the
 * Application and asks the module for a Tencent instance. The module creates one per call and get
 * stores nothing.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import com.tencent.tauth.Tencent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTencentFactory implements Factory<Tencent> {
  private final ApplicationModule module;
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideTencentFactory(ApplicationModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Tencent get() {  
    Tencent provided = module.provideTencent(applicationProvider.get());
    // Null results are rejected with NullPointerException here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (Tencent) provided;
  }

  /**
   * Pairs the module with its Application provider.
   */
  public static Factory<Tencent> create(ApplicationModule module, Provider<Application> applicationProvider) {  
    return new ApplicationModule_ProvideTencentFactory(module, applicationProvider);
  }
}
