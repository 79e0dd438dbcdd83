/*
 * Fills MosaicActivity's package-private presenter field from a Provider, so the activity receives
 * whatever presenter that provider supplies when injectMembers is called.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.ps.mosaic.MosaicContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MosaicActivity_MembersInjector implements MembersInjector<MosaicActivity> {
  private final Provider<MosaicContract.Presenter> presenterProvider;

  public MosaicActivity_MembersInjector(
      Provider<MosaicContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MosaicActivity> create(
      Provider<MosaicContract.Presenter> presenterProvider) {
    return new MosaicActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MosaicActivity instance) {
    // A null activity fails at once with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection; whether that gives a new or a shared presenter is up to the
    // provider's binding.
    instance.presenter = presenterProvider.get();
  }
}
