/*
 * Members injector that fills seven fields of a TemplateEditPageActivity from matching providers.
 * The providers are fixed at construction, either directly or through the static create factory,
 * and each injectMembers call asks every provider for a value with get and assigns it straight
 * onto the activity. Whether get returns a shared or a new object depends on how each provider is
 * bound. The activity's fields must be reachable from this package, since they are assigned
 * directly rather than through setters.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.share.IShare;
import com.torbelor.model.template.TemplateEditPageContract;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.psmaster.ad.InterstitialAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateEditPageActivity_MembersInjector implements MembersInjector<TemplateEditPageActivity> {
  private final Provider<TemplateEditPageContract.Presenter> presenter;
  private final Provider<TemplateDBManager> templateDBManager;
  private final Provider<KeyboardHeightCache> keyboardHeightCache;
  private final Provider<ApiService> apiService;
  private final Provider<InterstitialAdManager> interstitialAdManager;
  private final Provider<FileManager> fileManager;
  private final Provider<IShare> share;

  public TemplateEditPageActivity_MembersInjector(Provider<TemplateEditPageContract.Presenter> presenter, Provider<TemplateDBManager> templateDBManager, Provider<KeyboardHeightCache> keyboardHeightCache, Provider<ApiService> apiService, Provider<InterstitialAdManager> interstitialAdManager, Provider<FileManager> fileManager, Provider<IShare> share) {
    this.presenter = presenter;
    this.templateDBManager = templateDBManager;
    this.keyboardHeightCache = keyboardHeightCache;
    this.apiService = apiService;
    this.interstitialAdManager = interstitialAdManager;
    this.fileManager = fileManager;
    this.share = share;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<TemplateEditPageActivity> create(Provider<TemplateEditPageContract.Presenter> presenter, Provider<TemplateDBManager> templateDBManager, Provider<KeyboardHeightCache> keyboardHeightCache, Provider<ApiService> apiService, Provider<InterstitialAdManager> interstitialAdManager, Provider<FileManager> fileManager, Provider<IShare> share) {
    return new TemplateEditPageActivity_MembersInjector(presenter, templateDBManager, keyboardHeightCache, apiService, interstitialAdManager, fileManager, share);
  }

  @Override
  public void injectMembers(TemplateEditPageActivity instance) {
    // Fails fast with a NullPointerException instead of assigning into a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenter.get();
    // Activity field names differ from the provider names here, as with templateDbManager and
    // shareService, so renaming either side means editing these assignments.
    instance.templateDbManager = templateDBManager.get();
    instance.keyboardHeightCache = keyboardHeightCache.get();
    instance.apiService = apiService.get();
    instance.interstitialAdManager = interstitialAdManager.get();
    instance.fileManager = fileManager.get();
    instance.shareService = share.get();
  }

}
