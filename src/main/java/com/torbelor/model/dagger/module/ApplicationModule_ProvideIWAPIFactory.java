/*
 * Adapts ApplicationModule.provideIWAPI to the Factory interface. Each get resolves the
 * Application and passes it to the module, which creates a new API handle on every call. get
 * stores nothing between calls.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideIWAPIFactory implements Factory<IWXAPI> {
  private final ApplicationModule module;
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideIWAPIFactory(ApplicationModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IWXAPI get() {  
    IWXAPI provided = module.provideIWAPI(applicationProvider.get());
    // A null handle is turned into a NullPointerException here, instead of reaching the injection
    // site.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (IWXAPI) provided;
  }

  /**
   * Pairs the module with its Application provider.
   */
  public static Factory<IWXAPI> create(ApplicationModule module, Provider<Application> applicationProvider) {  
    return new ApplicationModule_ProvideIWAPIFactory(module, applicationProvider);
  }
}
