/*
 * Dagger factory that exposes a PasteTemplatePresenter from its provider as
 * PasteTemplateContract.Presenter, going through the module's providePresenter binding.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasteTemplateModule_ProvidePresenterFactory implements Factory<PasteTemplateContract.Presenter> {
  private final PasteTemplateModule module;
  private final Provider<PasteTemplatePresenter> presenterProvider;

  public PasteTemplateModule_ProvidePresenterFactory(PasteTemplateModule module, Provider<PasteTemplatePresenter> presenterProvider) {  
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PasteTemplateContract.Presenter get() {  
    // The module returns the given presenter unchanged, so the result is whatever instance the
    // presenter provider gives. A null from it is rejected by the check below.
    PasteTemplateContract.Presenter result = module.providePresenter(presenterProvider.get());
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static Factory<PasteTemplateContract.Presenter> create(PasteTemplateModule module, Provider<PasteTemplatePresenter> presenterProvider) {  
    return new PasteTemplateModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
