/*
 * Supplies IRecentFacePaste on each get() by taking a RecentFacePasteSPImpl from its provider and
 * passing it through FacePasteModule.provideRecentFacePaste, which returns it unchanged as the
 * interface. A null result is rejected with an exception before it is injected. create() only
 * calls the constructor, and the factory itself keeps no instance between calls.
 */
package com.torbelor.model.ps.facepaste;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteModule_ProvideRecentFacePasteFactory
    implements Factory<IRecentFacePaste> {
  private final FacePasteModule module;
  private final Provider<RecentFacePasteSPImpl> recentFacePasteProvider;

  public FacePasteModule_ProvideRecentFacePasteFactory(
      FacePasteModule module, Provider<RecentFacePasteSPImpl> recentFacePasteProvider) {
    this.module = module;
    this.recentFacePasteProvider = recentFacePasteProvider;
  }

  @Override
  public IRecentFacePaste get() {
    IRecentFacePaste provided =
        module.provideRecentFacePaste(recentFacePasteProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IRecentFacePaste> create(
      FacePasteModule module, Provider<RecentFacePasteSPImpl> recentFacePasteProvider) {
    return new FacePasteModule_ProvideRecentFacePasteFactory(module, recentFacePasteProvider);
  }
}
