/*
 * Adapts ApplicationModule.provideLoginManager to the Factory interface. Each get resolves four
 * dependencies, the Application, ApiService, AppInfo and SharedPrefsWrapperFactory, and hands them
 * to the module, which constructs the LoginManager. get keeps no instance, so any reuse across
 * calls must come from whatever holds this factory.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppInfo;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final ApplicationModule module;
  private final Provider<Application> applicationProvider;
  /**
   * The ApiService handed to LoginManager comes from this provider, so it is the same binding
   * other consumers receive.
   */
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<AppInfo> appInfoProvider;
  private final Provider<SharedPrefsWrapperFactory> prefsFactoryProvider;

  public ApplicationModule_ProvideLoginManagerFactory(ApplicationModule module, Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider, Provider<AppInfo> appInfoProvider, Provider<SharedPrefsWrapperFactory> prefsFactoryProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.appInfoProvider = appInfoProvider;
    this.prefsFactoryProvider = prefsFactoryProvider;
  }

  @Override
  public LoginManager get() {  
    // The providers run left to right before the module is called. If one of them throws, no
    // LoginManager is constructed.
    LoginManager provided = module.provideLoginManager(applicationProvider.get(), apiServiceProvider.get(), appInfoProvider.get(), prefsFactoryProvider.get());
    // A null LoginManager is rejected with NullPointerException instead of being returned to the
    // caller.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (LoginManager) provided;
  }

  /**
   * Static wiring point taking the module and all four dependency providers, in the order get uses
   * them.
   */
  public static Factory<LoginManager> create(ApplicationModule module, Provider<Application> applicationProvider, Provider<ApiService> apiServiceProvider, Provider<AppInfo> appInfoProvider, Provider<SharedPrefsWrapperFactory> prefsFactoryProvider) {  
    return new ApplicationModule_ProvideLoginManagerFactory(module, applicationProvider, apiServiceProvider, appInfoProvider, prefsFactoryProvider);
  }
}
