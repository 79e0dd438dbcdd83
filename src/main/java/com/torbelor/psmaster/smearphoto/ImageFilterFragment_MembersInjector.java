/*
 * Fills an ImageFilterFragment's presenter field from a Provider; create is a static factory that
 * builds the same injector.
 */
package com.torbelor.psmaster.smearphoto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageFilterFragment_MembersInjector implements MembersInjector<ImageFilterFragment> {
  private final Provider<ImageFilterContract.Presenter> presenterProvider;

  public ImageFilterFragment_MembersInjector(Provider<ImageFilterContract.Presenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImageFilterFragment> create(Provider<ImageFilterContract.Presenter> presenterProvider) {  
      return new ImageFilterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImageFilterFragment instance) {  
    // A null fragment fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call, so repeated injection stores whatever it returns then.
    instance.presenter = presenterProvider.get();
  }
}
