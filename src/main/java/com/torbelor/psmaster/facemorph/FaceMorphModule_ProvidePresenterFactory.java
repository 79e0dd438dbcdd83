/*
 * Supplies Dagger with the face-morph presenter contract: each get() takes a FaceMorphPresenter
 * from the provider and passes it through the module's providePresenter.
 */
package com.torbelor.psmaster.facemorph;

import com.torbelor.model.ps.facemorph.FaceMorphContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaceMorphModule_ProvidePresenterFactory
    implements Factory<FaceMorphContract.Presenter> {
  private final FaceMorphModule module;

  private final Provider<FaceMorphPresenter> presenterProvider;

  public FaceMorphModule_ProvidePresenterFactory(
      FaceMorphModule module, Provider<FaceMorphPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FaceMorphContract.Presenter get() {
    // A null result from providePresenter raises a NullPointerException with this message here,
    // instead of surfacing later at the injection site.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FaceMorphContract.Presenter> create(
      FaceMorphModule module, Provider<FaceMorphPresenter> presenterProvider) {
    return new FaceMorphModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
