/*
 * Fills the activity's download manager field from a provider, so the activity can be injected
 * after the system has created it; create builds the same injector.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnimateTextActivity_MembersInjector implements MembersInjector<AnimateTextActivity> {
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;

  public AnimateTextActivity_MembersInjector(Provider<IJalvitiaDownloadManager> downloadManagerProvider) {  
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<AnimateTextActivity> create(Provider<IJalvitiaDownloadManager> downloadManagerProvider) {  
      return new AnimateTextActivity_MembersInjector(downloadManagerProvider);
  }

  @Override
  public void injectMembers(AnimateTextActivity instance) {  
    // A null activity fails fast with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection; whether each call returns a new instance depends
    // on how it is bound.
    instance.downloadManager = downloadManagerProvider.get();
  }
}
