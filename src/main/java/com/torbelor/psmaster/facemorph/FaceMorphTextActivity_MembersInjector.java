/*
 * Fills the activity's KeyboardHeightCache field from a Provider. create only wraps the
 * constructor; each injectMembers call rejects a null target with NullPointerException and
 * otherwise assigns whatever provider.get() returns at that moment.
 */
package com.torbelor.psmaster.facemorph;

import com.torbelor.model.util.KeyboardHeightCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceMorphTextActivity_MembersInjector
    implements MembersInjector<FaceMorphTextActivity> {
  private final Provider<KeyboardHeightCache> mKeyboardHeightCacheProvider;

  public FaceMorphTextActivity_MembersInjector(
      Provider<KeyboardHeightCache> mKeyboardHeightCacheProvider) {
    this.mKeyboardHeightCacheProvider = mKeyboardHeightCacheProvider;
  }

  public static MembersInjector<FaceMorphTextActivity> create(
      Provider<KeyboardHeightCache> mKeyboardHeightCacheProvider) {
    return new FaceMorphTextActivity_MembersInjector(mKeyboardHeightCacheProvider);
  }

  @Override public void injectMembers(FaceMorphTextActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mKeyboardHeightCache = mKeyboardHeightCacheProvider.get();
  }
}
