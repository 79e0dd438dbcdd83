/*
 * Supplies TemplateCenterContract.Presenter to Dagger by taking a TemplateCenterPresenter from its
 * provider and passing it through the module's providePresenter. The module method must return a
 * non-null value; a null fails inside get with a null-pointer error naming the rule, so the
 * problem shows at injection and not later in the screen.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateCenterModule_ProvidePresenterFactory
    implements Factory<TemplateCenterContract.Presenter> {
  private final TemplateCenterModule module;
  private final Provider<TemplateCenterPresenter> presenterProvider;

  public TemplateCenterModule_ProvidePresenterFactory(
      TemplateCenterModule module, Provider<TemplateCenterPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TemplateCenterContract.Presenter get() {
    TemplateCenterContract.Presenter provided = module.providePresenter(presenterProvider.get());
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<TemplateCenterContract.Presenter> create(
      TemplateCenterModule module, Provider<TemplateCenterPresenter> presenterProvider) {
    return new TemplateCenterModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
