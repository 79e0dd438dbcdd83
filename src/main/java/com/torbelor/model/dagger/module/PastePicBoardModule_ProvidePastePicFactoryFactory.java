/*
 * Adapts PastePicBoardModule.providePastePicFactory to the Factory interface. Each get resolves
 * the Application from its provider and passes it to the module. The PastePicFactory returned is
 * null-checked before it is handed back. The factory itself keeps no instance between calls.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.model.ps.PastePicFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PastePicBoardModule_ProvidePastePicFactoryFactory implements Factory<PastePicFactory> {
  private final PastePicBoardModule module;
  private final Provider<Application> applicationProvider;

  public PastePicBoardModule_ProvidePastePicFactoryFactory(PastePicBoardModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PastePicFactory get() {  
    // The Application is resolved on every call, just before the module method runs.
    PastePicFactory provided = module.providePastePicFactory(applicationProvider.get());
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (PastePicFactory) provided;
  }

  /**
   * Static wiring point taking the module and its Application provider.
   */
  public static Factory<PastePicFactory> create(PastePicBoardModule module, Provider<Application> applicationProvider) {  
    return new PastePicBoardModule_ProvidePastePicFactoryFactory(module, applicationProvider);
  }
}
