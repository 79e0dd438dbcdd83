/*
 * Supplies the adapter that turns TemplateTab values into tab-strip items for
 * TemplateCenterPresenter. get has no input beyond the module and calls provideTemplateTagAdapter
 * on each request; a null return is refused with a null-pointer error, so the presenter never
 * receives a missing adapter.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.template.model.TemplateTab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateCenterModule_ProvideTemplateTagAdapterFactory
    implements Factory<IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter>> {
  private final TemplateCenterModule module;

  public TemplateCenterModule_ProvideTemplateTagAdapterFactory(TemplateCenterModule module) {
    this.module = module;
  }

  @Override
  public IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter> get() {
    IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter> provided =
        module.provideTemplateTagAdapter();
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter>> create(
      TemplateCenterModule module) {
    return new TemplateCenterModule_ProvideTemplateTagAdapterFactory(module);
  }
}
