/*
 * Dagger factory for the PenContract.Presenter binding. Each get() takes a PenPresenter from its
 * provider and passes it through PenModule.providePresenter.
 */
package com.torbelor.model.ps.pen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PenModule_ProvidePresenterFactory implements Factory<PenContract.Presenter> {
  private final PenModule module;
  private final Provider<PenPresenter> presenterProvider;

  public PenModule_ProvidePresenterFactory(PenModule module, Provider<PenPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<PenContract.Presenter> create(PenModule module, Provider<PenPresenter> presenterProvider) {
    return new PenModule_ProvidePresenterFactory(module, presenterProvider);
  }

  @Override
  public PenContract.Presenter get() {
    PenContract.Presenter result = module.providePresenter(presenterProvider.get());
    // A null result is rejected here with a NullPointerException rather than surfacing later in
    // the class that receives it.
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
