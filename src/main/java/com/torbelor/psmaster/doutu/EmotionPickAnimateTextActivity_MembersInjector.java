/*
 * Fills the download manager field of EmotionPickAnimateTextActivity from a Provider. create wraps
 * a provider in an injector, and each injectMembers call assigns whatever the provider returns at
 * that moment.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmotionPickAnimateTextActivity_MembersInjector implements MembersInjector<EmotionPickAnimateTextActivity> {
  private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;

  public EmotionPickAnimateTextActivity_MembersInjector(Provider<IJalvitiaDownloadManager> downloadManagerProvider) {  
    this.downloadManagerProvider = downloadManagerProvider;
  }

  /**
   * Factory used in place of the constructor; the given provider is kept for every later
   * injection.
   */
  public static MembersInjector<EmotionPickAnimateTextActivity> create(Provider<IJalvitiaDownloadManager> downloadManagerProvider) {  
      return new EmotionPickAnimateTextActivity_MembersInjector(downloadManagerProvider);
  }

  @Override
  public void injectMembers(EmotionPickAnimateTextActivity instance) {  
    // A null activity is rejected with an exception instead of leaving the field unset without
    // notice.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly; the activity reads it in onCreate right after
    // injection.
    instance.downloadManager = downloadManagerProvider.get();
  }
}
