/*
 * Adapts ApplicationModule.provideKeyboardHeightCache to the Factory interface. Each get resolves
 * the Application and the SharedPrefsWrapperFactory and builds the cache through the module. The
 * module binding is unscoped and get stores nothing, so every call yields a newly constructed
 * KeyboardHeightCache.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.util.KeyboardHeightCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideKeyboardHeightCacheFactory implements Factory<KeyboardHeightCache> {
  private final ApplicationModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<SharedPrefsWrapperFactory> prefsFactoryProvider;

  public ApplicationModule_ProvideKeyboardHeightCacheFactory(ApplicationModule module, Provider<Application> applicationProvider, Provider<SharedPrefsWrapperFactory> prefsFactoryProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.prefsFactoryProvider = prefsFactoryProvider;
  }

  @Override
  public KeyboardHeightCache get() {  
    // The Application provider is resolved before the preferences factory provider, because Java
    // evaluates arguments left to right.
    KeyboardHeightCache provided = module.provideKeyboardHeightCache(applicationProvider.get(), prefsFactoryProvider.get());
    // Rejects a null cache with NullPointerException and the message shown.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (KeyboardHeightCache) provided;
  }

  /**
   * Static wiring point that takes the module and both dependency providers.
   */
  public static Factory<KeyboardHeightCache> create(ApplicationModule module, Provider<Application> applicationProvider, Provider<SharedPrefsWrapperFactory> prefsFactoryProvider) {  
    return new ApplicationModule_ProvideKeyboardHeightCacheFactory(module, applicationProvider, prefsFactoryProvider);
  }
}
