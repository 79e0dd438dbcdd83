/*
 * Dagger members injector for TextEditFragment: it holds one Provider per injected field and, in
 * injectMembers, asks each provider for a value and assigns it directly to the fragment's
 * package-visible fields, which is why those fields are not private.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.util.KeyboardHeightCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextEditFragment_MembersInjector implements MembersInjector<TextEditFragment> {
  private final Provider<IPastePicBoard> pastePicBoardProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<KeyboardHeightCache> keyboardHeightCacheProvider;

  public TextEditFragment_MembersInjector(
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<KeyboardHeightCache> keyboardHeightCacheProvider) {
    this.pastePicBoardProvider = pastePicBoardProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.keyboardHeightCacheProvider = keyboardHeightCacheProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order as the
   * fields.
   */
  public static MembersInjector<TextEditFragment> create(
      Provider<IPastePicBoard> pastePicBoardProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<KeyboardHeightCache> keyboardHeightCacheProvider) {
    return new TextEditFragment_MembersInjector(
        pastePicBoardProvider, apiServiceProvider, keyboardHeightCacheProvider);
  }

  @Override
  public void injectMembers(TextEditFragment instance) {
    // Rejects a null target with an explicit NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pastePicBoard = pastePicBoardProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.keyboardHeightCache = keyboardHeightCacheProvider.get();
  }
}
