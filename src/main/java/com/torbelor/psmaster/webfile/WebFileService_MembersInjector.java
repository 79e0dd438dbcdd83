/*
 * Dagger members injector for WebFileService. It holds a provider for ApiService and one for
 * IJalvitiaDownloadManager, and injectMembers assigns the service's two fields from those
 * providers. WebFileService.onCreate reaches it through the application component before using
 * either field.
 */
package com.torbelor.psmaster.webfile;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFileService_MembersInjector implements MembersInjector<WebFileService> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;

  public WebFileService_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<IJalvitiaDownloadManager> downloadManagerProvider) {  
    this.apiServiceProvider = apiServiceProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<WebFileService> create(Provider<ApiService> apiServiceProvider, Provider<IJalvitiaDownloadManager> downloadManagerProvider) {  
    return new WebFileService_MembersInjector(apiServiceProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(WebFileService instance) {  
    // A null instance fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment works because both fields are package-private and this class is in
    // the same package.
    instance.apiService = apiServiceProvider.get();
    instance.downloadManager = downloadManagerProvider.get();
  }
}
