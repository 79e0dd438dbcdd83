/*
 * Supplies ShareMp4Impl instances to Dagger: each get() takes one ShareImpl and one FileManager
 * from their providers and builds a new ShareMp4Impl from them, so sharing of those two follows
 * whatever scope the providers apply; create() wraps the two providers.
 */
package com.torbelor.model.share;

import com.torbelor.model.file.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareMp4Impl_Factory implements Factory<ShareMp4Impl> {
  private final Provider<ShareImpl> shareImplProvider;

  private final Provider<FileManager> fileManagerProvider;

  public ShareMp4Impl_Factory(
      Provider<ShareImpl> shareImplProvider, Provider<FileManager> fileManagerProvider) {
    this.shareImplProvider = shareImplProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ShareMp4Impl get() {
    return new ShareMp4Impl(shareImplProvider.get(), fileManagerProvider.get());
  }

  public static Factory<ShareMp4Impl> create(
      Provider<ShareImpl> shareImplProvider, Provider<FileManager> fileManagerProvider) {
    return new ShareMp4Impl_Factory(shareImplProvider, fileManagerProvider);
  }
}
