/*
 * Sets ShareActivity's injected fields from two providers. create or the constructor stores a
 * provider for IShare and one for FileManager. injectMembers rejects a null instance, then assigns
 * shareService and fileManager with one get call each.
 */
package com.torbelor.psmaster.share;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.share.IShare;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<IShare> shareProvider;
  private final Provider<FileManager> fileManagerProvider;

  public ShareActivity_MembersInjector(Provider<IShare> shareProvider, Provider<FileManager> fileManagerProvider) {  
    this.shareProvider = shareProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<ShareActivity> create(Provider<IShare> shareProvider, Provider<FileManager> fileManagerProvider) {  
      return new ShareActivity_MembersInjector(shareProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {  
    // Fails at once with an explicit message rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shareService = shareProvider.get();
    instance.fileManager = fileManagerProvider.get();
  }

}
