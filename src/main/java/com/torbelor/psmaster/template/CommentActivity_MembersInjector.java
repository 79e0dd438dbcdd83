/*
 * Dagger members injector for CommentActivity: create wraps an ApiService provider, and
 * injectMembers writes that provider's get() result into the activity, throwing
 * NullPointerException for a null instance.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<ApiService> apiServiceProvider;

  public CommentActivity_MembersInjector(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<CommentActivity> create(Provider<ApiService> apiServiceProvider) {
    return new CommentActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so apiService in CommentActivity must stay non-private.
    instance.apiService = apiServiceProvider.get();
  }
}
