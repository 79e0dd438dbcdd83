/*
 * Adapts SmearTargetModule.provideSmearPhotoFileFilter to the Factory interface. Each get takes a
 * SmearPhotoFileFilterImpl from its provider and passes it to the module, which returns the same
 * object typed as the interface. The result is null-checked before it is returned. Scoping is
 * decided outside get, which caches nothing.
 */
package com.torbelor.model.dagger.module;

import com.torbelor.model.ps.photofilter.ISmearPhotoFileFilter;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmearTargetModule_ProvideSmearPhotoFileFilterFactory implements Factory<ISmearPhotoFileFilter> {
  private final SmearTargetModule module;
  private final Provider<SmearPhotoFileFilterImpl> filterImplProvider;

  public SmearTargetModule_ProvideSmearPhotoFileFilterFactory(SmearTargetModule module, Provider<SmearPhotoFileFilterImpl> filterImplProvider) {  
    this.module = module;
    this.filterImplProvider = filterImplProvider;
  }

  @Override
  public ISmearPhotoFileFilter get() {  
    // Whatever instance the implementation provider yields is the one returned; no wrapping
    // happens here.
    ISmearPhotoFileFilter provided = module.provideSmearPhotoFileFilter(filterImplProvider.get());
    // Throws NullPointerException if a null filter reaches this point.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (ISmearPhotoFileFilter) provided;
  }

  /**
   * Static wiring point pairing the module with the implementation provider.
   */
  public static Factory<ISmearPhotoFileFilter> create(SmearTargetModule module, Provider<SmearPhotoFileFilterImpl> filterImplProvider) {  
    return new SmearTargetModule_ProvideSmearPhotoFileFilterFactory(module, filterImplProvider);
  }
}
