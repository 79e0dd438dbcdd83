/*
 * Fills a fragment's apiService field from the provider passed in at construction, asking that
 * provider again on each injectMembers call.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTopicFragment_MembersInjector
    implements MembersInjector<SearchTopicFragment> {
  private final Provider<ApiService> apiProvider;

  public SearchTopicFragment_MembersInjector(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SearchTopicFragment> create(Provider<ApiService> apiProvider) {
    return new SearchTopicFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SearchTopicFragment instance) {
    // A null instance is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiProvider.get();
  }
}
