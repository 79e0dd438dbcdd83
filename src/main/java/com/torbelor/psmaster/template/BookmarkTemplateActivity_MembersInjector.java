/*
 * Dagger members injector that sets BookmarkTemplateActivity's package-private apiService field
 * from its provider. injectMembers rejects a null activity with NullPointerException, and create
 * wraps the provider in a new injector.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarkTemplateActivity_MembersInjector implements MembersInjector<BookmarkTemplateActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public BookmarkTemplateActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public void injectMembers(BookmarkTemplateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.apiService = apiServiceProvider.get();
  }

  public static MembersInjector<BookmarkTemplateActivity> create(Provider<ApiService> apiServiceProvider) {
    return new BookmarkTemplateActivity_MembersInjector(apiServiceProvider);
  }
}
