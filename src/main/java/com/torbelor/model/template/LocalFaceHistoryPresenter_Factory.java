/*
 * Dagger factory that builds a LocalFaceHistoryPresenter from a TemplateDBManager and an
 * Application, each taken from a provider, then runs member injection on it. The component wires
 * it through the static create method, and every get call yields a new presenter instance.
 */
package com.torbelor.model.template;

import android.app.Application;

import com.torbelor.model.template.db.TemplateDBManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalFaceHistoryPresenter_Factory implements Factory<LocalFaceHistoryPresenter> {
  private final MembersInjector<LocalFaceHistoryPresenter> membersInjector;
  private final Provider<TemplateDBManager> templateDBManagerProvider;
  private final Provider<Application> applicationProvider;

  public LocalFaceHistoryPresenter_Factory(MembersInjector<LocalFaceHistoryPresenter> membersInjector, Provider<TemplateDBManager> templateDBManagerProvider, Provider<Application> applicationProvider) {  
    this.membersInjector = membersInjector;
    this.templateDBManagerProvider = templateDBManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocalFaceHistoryPresenter get() {  
    // Constructor arguments are resolved first, with one provider call each. Only after the object
    // exists does injectMembers apply the field and method injections, so those members are still
    // unset while the constructor runs.
    return MembersInjectors.injectMembers(membersInjector, new LocalFaceHistoryPresenter(templateDBManagerProvider.get(), applicationProvider.get()));
  }

  public static Factory<LocalFaceHistoryPresenter> create(MembersInjector<LocalFaceHistoryPresenter> membersInjector, Provider<TemplateDBManager> templateDBManagerProvider, Provider<Application> applicationProvider) {  
    return new LocalFaceHistoryPresenter_Factory(membersInjector, templateDBManagerProvider, applicationProvider);
  }
}
