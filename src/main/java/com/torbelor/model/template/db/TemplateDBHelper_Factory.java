/*
 * Supplies TemplateDBHelper instances. Each get() builds a new helper from the Application
 * provider and then passes it to the members injector, so any injected fields or methods are
 * filled in only after the constructor has run. The static create method wraps both dependencies
 * in a new factory.
 */
package com.torbelor.model.template.db;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TemplateDBHelper_Factory implements Factory<TemplateDBHelper> {
  private final MembersInjector<TemplateDBHelper> templateDBHelperMembersInjector;

  private final Provider<Application> applicationProvider;

  public TemplateDBHelper_Factory(
      MembersInjector<TemplateDBHelper> templateDBHelperMembersInjector, Provider<Application> applicationProvider) {  
    this.templateDBHelperMembersInjector = templateDBHelperMembersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TemplateDBHelper get() {  
    return (TemplateDBHelper) MembersInjectors.injectMembers(
        templateDBHelperMembersInjector, new TemplateDBHelper(applicationProvider.get()));
  }

  public static Factory<TemplateDBHelper> create(
      MembersInjector<TemplateDBHelper> templateDBHelperMembersInjector, Provider<Application> applicationProvider) {  
    return new TemplateDBHelper_Factory(templateDBHelperMembersInjector, applicationProvider);
  }
}
