/*
 * Builds TemplateCenterPresenter instances for the dependency graph. Each get() takes one data
 * source and one list adapter from the stored providers and passes them to the constructor. It
 * then hands the new object to the members injector, so any field or method injection runs after
 * construction. create() is the static entry point that wires the three providers in, and the
 * factory holds no other state.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.template.model.TemplateTab;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TemplateCenterPresenter_Factory implements Factory<TemplateCenterPresenter> {
  private final MembersInjector<TemplateCenterPresenter> membersInjector;

  private final Provider<ITemplateCenterDataSource> dataSourceProvider;

  private final Provider<IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter>> adapterProvider;

  public TemplateCenterPresenter_Factory(
      MembersInjector<TemplateCenterPresenter> membersInjector,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter>> adapterProvider) {
    this.membersInjector = membersInjector;
    this.dataSourceProvider = dataSourceProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public TemplateCenterPresenter get() {
    // Construction comes first and member injection second, so injected fields are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TemplateCenterPresenter(dataSourceProvider.get(), adapterProvider.get()));
  }

  public static Factory<TemplateCenterPresenter> create(
      MembersInjector<TemplateCenterPresenter> membersInjector,
      Provider<ITemplateCenterDataSource> dataSourceProvider,
      Provider<IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter>> adapterProvider) {
    return new TemplateCenterPresenter_Factory(membersInjector, dataSourceProvider, adapterProvider);
  }
}
