/*
 * Fills an ImageEditActivity's presenter field from a Provider; create is a static factory that
 * builds the same injector.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.ps.imageedit.ImageEditContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageEditActivity_MembersInjector implements MembersInjector<ImageEditActivity> {
  private final Provider<ImageEditContract.Presenter> presenterProvider;

  public ImageEditActivity_MembersInjector(Provider<ImageEditContract.Presenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ImageEditActivity> create(Provider<ImageEditContract.Presenter> presenterProvider) {  
      return new ImageEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ImageEditActivity instance) {  
    // A null target fails at once with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so what is stored depends on the provider's own
    // scoping.
    instance.presenter = presenterProvider.get();
  }
}
