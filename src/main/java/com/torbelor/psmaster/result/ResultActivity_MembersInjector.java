/*
 * Dagger members injector for ResultActivity. It holds one provider for each injected field, and
 * on every injectMembers call it asks each provider for its value and writes it straight into the
 * activity's package-visible fields.
 */
package com.torbelor.psmaster.result;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.share.IShare;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultActivity_MembersInjector implements MembersInjector<ResultActivity> {
  private final Provider<IShare> shareProvider;
  private final Provider<FileManager> fileManagerProvider;

  public ResultActivity_MembersInjector(
      Provider<IShare> shareProvider, Provider<FileManager> fileManagerProvider) {
    this.shareProvider = shareProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<ResultActivity> create(
      Provider<IShare> shareProvider, Provider<FileManager> fileManagerProvider) {
    return new ResultActivity_MembersInjector(shareProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(ResultActivity instance) {
    // A null target fails fast with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shareService = shareProvider.get();
    instance.fileManager = fileManagerProvider.get();
  }
}
