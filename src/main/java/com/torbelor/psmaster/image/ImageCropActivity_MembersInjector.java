/*
 * Fills an ImageCropActivity's presenterObservable by calling the held provider once per
 * injection; create is the static way to build this injector.
 */
package com.torbelor.psmaster.image;

import com.torbelor.model.image.ImageCropPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class ImageCropActivity_MembersInjector implements MembersInjector<ImageCropActivity> {
  private final Provider<Observable<ImageCropPresenter>> observableProvider;

  public ImageCropActivity_MembersInjector(Provider<Observable<ImageCropPresenter>> observableProvider) {  
    this.observableProvider = observableProvider;
  }

  @Override
  public void injectMembers(ImageCropActivity instance) {  
    // A null activity throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the observable is injected; the activity's presenter field is assigned later, when this
    // observable emits.
    instance.presenterObservable = observableProvider.get();
  }

  public static MembersInjector<ImageCropActivity> create(Provider<Observable<ImageCropPresenter>> observableProvider) {  
    return new ImageCropActivity_MembersInjector(observableProvider);
  }
}
