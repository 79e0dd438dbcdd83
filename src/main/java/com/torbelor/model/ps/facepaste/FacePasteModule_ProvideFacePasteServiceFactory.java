/*
 * Supplies IFacePasteService on each get() by taking an ApiService from its provider and handing
 * it to FacePasteModule.provideFacePasteService, which builds the service. A null result is
 * rejected with an exception before it can be injected. create() only calls the constructor, and
 * the factory itself keeps no built service between calls.
 */
package com.torbelor.model.ps.facepaste;

import com.torbelor.model.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteModule_ProvideFacePasteServiceFactory
    implements Factory<IFacePasteService> {
  private final FacePasteModule module;
  private final Provider<ApiService> apiServiceProvider;

  public FacePasteModule_ProvideFacePasteServiceFactory(
      FacePasteModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public IFacePasteService get() {
    IFacePasteService provided =
        module.provideFacePasteService(apiServiceProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IFacePasteService> create(
      FacePasteModule module, Provider<ApiService> apiServiceProvider) {
    return new FacePasteModule_ProvideFacePasteServiceFactory(module, apiServiceProvider);
  }
}
