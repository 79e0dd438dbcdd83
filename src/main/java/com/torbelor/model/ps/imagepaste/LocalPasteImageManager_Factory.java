/*
 * Dagger factory that builds LocalPasteImageManager from three providers, one per constructor
 * argument.
 */
package com.torbelor.model.ps.imagepaste;

import com.torbelor.model.file.FileManager;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPasteImageManager_Factory implements Factory<LocalPasteImageManager> {
  private final Provider<LocalPasteImageDBHelper> helperProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<SqlBrite> sqlBriteProvider;

  public LocalPasteImageManager_Factory(
      Provider<LocalPasteImageDBHelper> helperProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<SqlBrite> sqlBriteProvider) {
    this.helperProvider = helperProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.sqlBriteProvider = sqlBriteProvider;
  }

  /**
   * Pulls each dependency from its provider and constructs a new manager on every call, passing
   * helper, file manager and SqlBrite in constructor order.
   */
  @Override
  public LocalPasteImageManager get() {
    return new LocalPasteImageManager(
        helperProvider.get(), fileManagerProvider.get(), sqlBriteProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as the Dagger
   * Factory interface.
   */
  public static Factory<LocalPasteImageManager> create(
      Provider<LocalPasteImageDBHelper> helperProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<SqlBrite> sqlBriteProvider) {
    return new LocalPasteImageManager_Factory(
        helperProvider, fileManagerProvider, sqlBriteProvider);
  }
}
