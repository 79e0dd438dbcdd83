/*
 * Supplies TemplateCenterItemContract.Presenter to Dagger: get takes a TemplateCenterItemPresenter
 * from its provider and hands it to the module's providePresenter, whose result is returned as the
 * interface. A null from the module is refused with a null-pointer error naming the rule, so the
 * fault shows at injection rather than in the screen. create is the static way to build this
 * factory from its two inputs.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateCenterItemModule_ProvidePresenterFactory
    implements Factory<TemplateCenterItemContract.Presenter> {
  private final TemplateCenterItemModule module;
  private final Provider<TemplateCenterItemPresenter> presenterProvider;

  public TemplateCenterItemModule_ProvidePresenterFactory(
      TemplateCenterItemModule module,
      Provider<TemplateCenterItemPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TemplateCenterItemContract.Presenter get() {
    TemplateCenterItemContract.Presenter provided = module.providePresenter(presenterProvider.get());
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<TemplateCenterItemContract.Presenter> create(
      TemplateCenterItemModule module,
      Provider<TemplateCenterItemPresenter> presenterProvider) {
    return new TemplateCenterItemModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
