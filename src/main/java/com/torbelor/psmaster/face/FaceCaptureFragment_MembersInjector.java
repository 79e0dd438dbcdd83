/*
 * Fills the two @Inject fields of FaceCaptureFragment from the Providers passed at construction.
 * Each injectMembers call takes a get() from each provider.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.model.template.FaceCapturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observable;

public final class FaceCaptureFragment_MembersInjector implements MembersInjector<FaceCaptureFragment> {
  private final Provider<Observable<FaceCapturePresenter>> presenterObservableProvider;
  private final Provider<INextIntent> nextIntentProvider;

  public FaceCaptureFragment_MembersInjector(Provider<Observable<FaceCapturePresenter>> presenterObservableProvider, Provider<INextIntent> nextIntentProvider) {
    this.presenterObservableProvider = presenterObservableProvider;
    this.nextIntentProvider = nextIntentProvider;
  }

  @Override
  public void injectMembers(FaceCaptureFragment instance) {
    // A null target fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, so they are written directly from this same-package class.
    instance.presenterObservable = presenterObservableProvider.get();
    instance.nextIntent = nextIntentProvider.get();
  }

  public static MembersInjector<FaceCaptureFragment> create(Provider<Observable<FaceCapturePresenter>> presenterObservableProvider, Provider<INextIntent> nextIntentProvider) {
    return new FaceCaptureFragment_MembersInjector(presenterObservableProvider, nextIntentProvider);
  }
}
