/*
 * Fills CombGifCustomFragment's download manager field. The injector holds a provider, and each
 * injectMembers call rejects a null instance with a NullPointerException, then assigns
 * provider.get() to the field.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CombGifCustomFragment_MembersInjector implements MembersInjector<CombGifCustomFragment> {
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;

  public CombGifCustomFragment_MembersInjector(Provider<IJalvitiaDownloadManager> downloadManagerProvider) {  
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<CombGifCustomFragment> create(Provider<IJalvitiaDownloadManager> downloadManagerProvider) {  
      return new CombGifCustomFragment_MembersInjector(downloadManagerProvider);
  }

  @Override
  public void injectMembers(CombGifCustomFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether instances share one manager
    // depends on the provider.
    instance.downloadManager = downloadManagerProvider.get();
  }
}
