/*
 * Supplies the adapter that turns TemplateCenterItem values into list rows for the tab list
 * presenter. It needs no other dependency: get calls the module's provideTemplateCenterItem on
 * every request, so each injection gets whatever that method returns. A null return fails at once
 * with a null-pointer error instead of reaching the presenter.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.template.model.TemplateCenterItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TemplateCenterItemModule_ProvideTemplateCenterItemFactory
    implements Factory<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>> {
  private final TemplateCenterItemModule module;

  public TemplateCenterItemModule_ProvideTemplateCenterItemFactory(
      TemplateCenterItemModule module) {
    this.module = module;
  }

  @Override
  public IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> get() {
    IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> provided =
        module.provideTemplateCenterItem();
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>> create(
      TemplateCenterItemModule module) {
    return new TemplateCenterItemModule_ProvideTemplateCenterItemFactory(module);
  }
}
