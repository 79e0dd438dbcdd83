/*
 * Dagger members injector that fills the activity's presenter field from a provider. Because
 * another class writes to that field, it must stay non-private for this to compile.
 */
package com.torbelor.psmaster.facemorph;

import com.torbelor.model.ps.facemorph.FaceMorphContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceMorphSecondActivity_MembersInjector
    implements MembersInjector<FaceMorphSecondActivity> {
  private final Provider<FaceMorphContract.Presenter> presenterProvider;

  public FaceMorphSecondActivity_MembersInjector(
      Provider<FaceMorphContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceMorphSecondActivity> create(
      Provider<FaceMorphContract.Presenter> presenterProvider) {
    return new FaceMorphSecondActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaceMorphSecondActivity instance) {
    // A null instance fails here at once with a message, rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
