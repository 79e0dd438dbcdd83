/*
 * Builds a new BitmapCacheFileTarget on each get() from the file target and FileManager that its
 * providers supply. Each instance it returns therefore starts with its own empty frame cache.
 */
package com.torbelor.model.ps;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapCacheFileTarget_Factory implements Factory<BitmapCacheFileTarget> {
  private Provider<ITarget<JalvitiaFile>> fileTargetProvider;
  private Provider<FileManager> fileManagerProvider;

  public BitmapCacheFileTarget_Factory(
      Provider<ITarget<JalvitiaFile>> fileTargetProvider, Provider<FileManager> fileManagerProvider) {
    this.fileTargetProvider = fileTargetProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public BitmapCacheFileTarget get() {
    return new BitmapCacheFileTarget(fileTargetProvider.get(), fileManagerProvider.get());
  }
}
