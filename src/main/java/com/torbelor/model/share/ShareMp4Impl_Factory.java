package com.torbelor.model.share;

import com.torbelor.model.file.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new ShareMp4Impl from the two providers' current values.
 */
public final class ShareMp4Impl_Factory implements Factory<ShareMp4Impl> {
  private Provider<ShareImpl> shareImplProvider;

  private Provider<FileManager> fileManagerProvider;

  @Override
  public ShareMp4Impl get() {
    return new ShareMp4Impl(shareImplProvider.get(), fileManagerProvider.get());
  }
}
