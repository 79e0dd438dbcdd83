/*
 * Adapts ApplicationModule.provideContext to the Factory interface. The module holds the
 * Application, so no providers are needed. Each get returns that same object after a null check.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContextFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public Application get() {  
    Application provided = module.provideContext();
    // Throws NullPointerException if the module was built with a null Application.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (Application) provided;
  }

  public static Factory<Application> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideContextFactory(module);
  }
}
