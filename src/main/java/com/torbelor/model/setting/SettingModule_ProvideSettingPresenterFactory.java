/*
 * Adapts SettingModule's provider method to Dagger's Factory interface. Each get() fetches a
 * SettingPresenter from the provider and hands it to the module, which returns it as the
 * contract's Presenter type. create() wraps the module and provider in a new factory.
 */
package com.torbelor.model.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingPresenterFactory
    implements Factory<SettingContract.Presenter> {
  private final SettingModule module;

  private final Provider<SettingPresenter> presenterProvider;

  public SettingModule_ProvideSettingPresenterFactory(
      SettingModule module, Provider<SettingPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SettingContract.Presenter get() {
    // A null from provideSettingPresenter is turned into a NullPointerException carrying this
    // message instead of being passed on to the caller.
    return Preconditions.checkNotNull(
        module.provideSettingPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.Presenter> create(
      SettingModule module, Provider<SettingPresenter> presenterProvider) {
    return new SettingModule_ProvideSettingPresenterFactory(module, presenterProvider);
  }
}
