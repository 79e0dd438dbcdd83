/*
 * Dagger factory for the contract's Presenter type: each get call takes the presenter from its
 * provider and returns what the module's providePresenter makes of it. Preconditions.checkNotNull
 * turns a null result into an exception with the given message.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalFaceHistoryPresenterModule_ProvidePresenterFactory
    implements Factory<LocalFaceHistoryContract.Presenter> {
  private final LocalFaceHistoryPresenterModule module;

  private final Provider<LocalFaceHistoryPresenter> presenterProvider;

  /**
   * Only stores the module and provider; the presenter is fetched lazily in get.
   */
  public LocalFaceHistoryPresenterModule_ProvidePresenterFactory(
      LocalFaceHistoryPresenterModule module,
      Provider<LocalFaceHistoryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LocalFaceHistoryContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory per call wrapping the given module and provider.
   */
  public static Factory<LocalFaceHistoryContract.Presenter> create(
      LocalFaceHistoryPresenterModule module,
      Provider<LocalFaceHistoryPresenter> presenterProvider) {
    return new LocalFaceHistoryPresenterModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
