/*
 * Dagger factory that asks PasteTemplateModule for a PastePicFactory, passing the Application from
 * its provider, and returns it once the null check passes.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.model.ps.PastePicFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasteTemplateModule_ProvidePastePicFactoryFactory implements Factory<PastePicFactory> {
  private final PasteTemplateModule module;
  private final Provider<Application> applicationProvider;

  public PasteTemplateModule_ProvidePastePicFactoryFactory(PasteTemplateModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PastePicFactory get() {  
    // The Application is read from the provider at each call. The module method builds a new
    // PastePicFactory from it each time, so this factory itself keeps nothing between calls.
    PastePicFactory result = module.providePastePicFactory(applicationProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<PastePicFactory> create(PasteTemplateModule module, Provider<Application> applicationProvider) {  
    return new PasteTemplateModule_ProvidePastePicFactoryFactory(module, applicationProvider);
  }
}
