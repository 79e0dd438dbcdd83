/*
 * Supplies the FacePasteContract.Presenter binding: get() takes a FacePastePresenter from its
 * provider, returns it through FacePasteModule.providePresenter and rejects a null result with an
 * exception. Unlike the other factories here it has no static create(), so it is built only
 * through its constructor.
 */
package com.torbelor.model.ps.facepaste;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacePasteModule_ProvidePresenterFactory
    implements Factory<FacePasteContract.Presenter> {
  private FacePasteModule module;
  private Provider<FacePastePresenter> mPresenterProvider;

  public FacePasteModule_ProvidePresenterFactory(
      FacePasteModule module, Provider<FacePastePresenter> mPresenterProvider) {
    this.module = module;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public FacePasteContract.Presenter get() {
    FacePasteContract.Presenter provided =
        module.providePresenter(mPresenterProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
