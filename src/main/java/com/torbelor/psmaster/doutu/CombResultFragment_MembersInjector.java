/*
 * Sets shareHandler and fileManager on a CombResultFragment from two providers. Each injectMembers
 * call asks the providers again, so whether fragments share instances depends on the providers'
 * scope. A null fragment raises NullPointerException before any field is touched.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.share.IShare;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CombResultFragment_MembersInjector implements MembersInjector<CombResultFragment> {
  private final Provider<IShare> shareProvider;
  private final Provider<FileManager> fileManagerProvider;

  public CombResultFragment_MembersInjector(Provider<IShare> shareProvider, Provider<FileManager> fileManagerProvider) {
    this.shareProvider = shareProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<CombResultFragment> create(Provider<IShare> shareProvider, Provider<FileManager> fileManagerProvider) {
    return new CombResultFragment_MembersInjector(shareProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(CombResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one after another. If the second provider fails, shareHandler has already
    // been set.
    instance.shareHandler = shareProvider.get();
    instance.fileManager = fileManagerProvider.get();
  }
}
