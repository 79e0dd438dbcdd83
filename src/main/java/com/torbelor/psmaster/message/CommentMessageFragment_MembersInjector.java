package com.torbelor.psmaster.message;

import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentMessageFragment_MembersInjector
        implements MembersInjector<CommentMessageFragment> {
    private final Provider<ApiService> apiProvider;

    public CommentMessageFragment_MembersInjector(Provider<ApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<CommentMessageFragment> create(Provider<ApiService> apiProvider) {
        return new CommentMessageFragment_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(CommentMessageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiService = apiProvider.get();
        }
    }

}
