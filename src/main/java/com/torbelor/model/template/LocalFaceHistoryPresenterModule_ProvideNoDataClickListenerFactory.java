/*
 * Dagger factory for the click listener: each get call takes the presenter from its provider,
 * passes it through the module's provideNoDataClickListener and returns the result. A null from
 * that module method is never returned; Preconditions.checkNotNull throws with the given message
 * instead.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalFaceHistoryPresenterModule_ProvideNoDataClickListenerFactory
    implements Factory<INoDataViewOnClickListener> {
  private final LocalFaceHistoryPresenterModule module;

  private final Provider<LocalFaceHistoryPresenter> presenterProvider;

  /**
   * Holds the module and provider exactly as given; nothing is resolved until get is called.
   */
  public LocalFaceHistoryPresenterModule_ProvideNoDataClickListenerFactory(
      LocalFaceHistoryPresenterModule module,
      Provider<LocalFaceHistoryPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public INoDataViewOnClickListener get() {
    return Preconditions.checkNotNull(
        module.provideNoDataClickListener(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call around the given module and provider.
   */
  public static Factory<INoDataViewOnClickListener> create(
      LocalFaceHistoryPresenterModule module,
      Provider<LocalFaceHistoryPresenter> presenterProvider) {
    return new LocalFaceHistoryPresenterModule_ProvideNoDataClickListenerFactory(
        module, presenterProvider);
  }
}
