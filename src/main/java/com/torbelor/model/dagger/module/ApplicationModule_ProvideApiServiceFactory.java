/*
 * Adapts ApplicationModule.provideApiService to the Factory interface. Each get resolves an
 * Application and an AppConfig from their providers, calls the module with them, and returns the
 * result. get keeps no instance itself, so every call reaches the module method again.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApplicationModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<AppConfig> configProvider;

  public ApplicationModule_ProvideApiServiceFactory(ApplicationModule module, Provider<Application> applicationProvider, Provider<AppConfig> configProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ApiService get() {  
    // Arguments are resolved left to right, so the Application provider runs before the AppConfig
    // provider.
    ApiService provided = module.provideApiService(applicationProvider.get(), configProvider.get());
    // Throws NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (ApiService) provided;
  }

  /**
   * Static entry point that pairs the module with the two providers it needs.
   */
  public static Factory<ApiService> create(ApplicationModule module, Provider<Application> applicationProvider, Provider<AppConfig> configProvider) {  
    return new ApplicationModule_ProvideApiServiceFactory(module, applicationProvider, configProvider);
  }
}
