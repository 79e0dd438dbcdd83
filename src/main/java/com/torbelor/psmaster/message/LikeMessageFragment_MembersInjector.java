package com.torbelor.psmaster.message;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikeMessageFragment_MembersInjector implements MembersInjector<LikeMessageFragment> {
  private final Provider<ApiService> apiProvider;

  public LikeMessageFragment_MembersInjector(Provider<ApiService> apiProvider) {  
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<LikeMessageFragment> create(Provider<ApiService> apiProvider) {  
      return new LikeMessageFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(LikeMessageFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiProvider.get();
  }

}
