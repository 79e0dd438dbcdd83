/*
 * Sets the search fragment's two injected fields, presenter and chatAdManager, from the providers
 * given at construction. injectMembers rejects a null fragment with a NullPointerException.
 * Otherwise it asks each provider for a value on every call. create is the static factory that
 * builds the injector from those same two providers.
 */
package com.torbelor.psmaster.search;

import com.torbelor.model.template.SearchTemplateContract;
import com.torbelor.psmaster.ads.ChatAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchTemplateContract.Presenter> presenterProvider;
  private final Provider<ChatAdManager> chatAdManagerProvider;

  public SearchFragment_MembersInjector(Provider<SearchTemplateContract.Presenter> presenterProvider,
      Provider<ChatAdManager> chatAdManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.chatAdManagerProvider = chatAdManagerProvider;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.chatAdManager = chatAdManagerProvider.get();
  }

  public static MembersInjector<SearchFragment> create(Provider<SearchTemplateContract.Presenter> presenterProvider,
      Provider<ChatAdManager> chatAdManagerProvider) {
    return new SearchFragment_MembersInjector(presenterProvider, chatAdManagerProvider);
  }
}
