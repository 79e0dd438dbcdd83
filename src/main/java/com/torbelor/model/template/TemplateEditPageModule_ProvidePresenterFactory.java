/*
 * Supplies the edit-page presenter interface by getting a TemplateEditPagePresenter from its
 * provider and passing it through TemplateEditPageModule.providePresenter.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TemplateEditPageModule_ProvidePresenterFactory implements Factory<TemplateEditPageContract.Presenter> {
  private final TemplateEditPageModule module;

  private final Provider<TemplateEditPagePresenter> presenterProvider;

  public TemplateEditPageModule_ProvidePresenterFactory(
      TemplateEditPageModule module,
      Provider<TemplateEditPagePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TemplateEditPageContract.Presenter get() {  
    // checkNotNull turns a null from the module into an immediate NullPointerException with this
    // message, instead of letting null reach injection sites. With the shown module, the return
    // value is the presenter argument itself.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateEditPageContract.Presenter> create(
      TemplateEditPageModule module,
      Provider<TemplateEditPagePresenter> presenterProvider) {
    return new TemplateEditPageModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
