/*
 * Dagger members injector for EditTextActivity. It keeps a KeyboardHeightCache provider and, in
 * injectMembers, assigns one provided cache to the activity's keyboardHeightCache field. The
 * static create method builds it from the provider, and a null target throws NullPointerException
 * before the provider is used.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.util.KeyboardHeightCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTextActivity_MembersInjector implements MembersInjector<EditTextActivity> {
  private final Provider<KeyboardHeightCache> keyboardHeightCacheProvider;

  public EditTextActivity_MembersInjector(
      Provider<KeyboardHeightCache> keyboardHeightCacheProvider) {
    this.keyboardHeightCacheProvider = keyboardHeightCacheProvider;
  }

  public static MembersInjector<EditTextActivity> create(
      Provider<KeyboardHeightCache> keyboardHeightCacheProvider) {
    return new EditTextActivity_MembersInjector(keyboardHeightCacheProvider);
  }

  @Override
  public void injectMembers(EditTextActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.keyboardHeightCache = keyboardHeightCacheProvider.get();
  }
}
