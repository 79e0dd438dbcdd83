/*
 * Dagger members injector for CommentImagePreviewActivity: it keeps providers for FileManager and
 * the download manager, and injectMembers fills both fields from get(), throwing
 * NullPointerException for a null activity.
 */
package com.torbelor.psmaster.template;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.file.FileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentImagePreviewActivity_MembersInjector implements MembersInjector<CommentImagePreviewActivity> {
  /**
   * Each injectMembers call asks the providers again, so whether instances are shared depends on
   * the providers passed to create.
   */
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;

  public CommentImagePreviewActivity_MembersInjector(Provider<FileManager> fileManagerProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider) {
    this.fileManagerProvider = fileManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<CommentImagePreviewActivity> create(Provider<FileManager> fileManagerProvider,
      Provider<IJalvitiaDownloadManager> downloadManagerProvider) {
    return new CommentImagePreviewActivity_MembersInjector(fileManagerProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(CommentImagePreviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are assigned directly, so they must stay non-private in the activity, which
    // reads them in onCreate.
    instance.fileManager = fileManagerProvider.get();
    instance.downloadManager = downloadManagerProvider.get();
  }
}
