/*
 * Dagger Factory that, on each get, takes a WebFileDBHelper from its provider and asks
 * WebFileModule.provideDownloadManager for a manager.
 */
package com.torbelor.buguabase.webfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebFileModule_ProvideDownloadManagerFactory implements Factory<IJalvitiaDownloadManager> {
  private final WebFileModule module;
  private final Provider<WebFileDBHelper> dbHelperProvider;

  public WebFileModule_ProvideDownloadManagerFactory(WebFileModule module, Provider<WebFileDBHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IJalvitiaDownloadManager get() {
    // Keeps no instance: every get runs the module method again, building a new SqlBrite wrapper
    // and manager.
    IJalvitiaDownloadManager provided = module.provideDownloadManager(dbHelperProvider.get());
    // A null from the module ends in a NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IJalvitiaDownloadManager> create(WebFileModule module, Provider<WebFileDBHelper> dbHelperProvider) {
    return new WebFileModule_ProvideDownloadManagerFactory(module, dbHelperProvider);
  }
}
