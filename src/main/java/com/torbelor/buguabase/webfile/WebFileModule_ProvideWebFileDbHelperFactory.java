/*
 * Dagger Factory that, on each get, takes the Application from its provider and asks
 * WebFileModule.provideWebFileDbHelper for a helper.
 */
package com.torbelor.buguabase.webfile;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebFileModule_ProvideWebFileDbHelperFactory implements Factory<WebFileDBHelper> {
  private final WebFileModule module;
  private final Provider<Application> applicationProvider;

  public WebFileModule_ProvideWebFileDbHelperFactory(WebFileModule module, Provider<Application> applicationProvider) {
      this.module = module;
      this.applicationProvider = applicationProvider;
  }

  @Override
  public WebFileDBHelper get() {
      // No caching here: each get calls the module method and so constructs another
      // WebFileDBHelper.
      WebFileDBHelper provided = module.provideWebFileDbHelper(applicationProvider.get());
      // checkNotNull throws a NullPointerException with this message if the module ever returns
      // null.
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
      return provided;
  }

  public static Factory<WebFileDBHelper> create(WebFileModule module, Provider<Application> applicationProvider) {
      return new WebFileModule_ProvideWebFileDbHelperFactory(module, applicationProvider);
  }
}
