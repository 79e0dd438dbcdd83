/*
 * Dagger factory for PenPresenter. Each get() builds a new presenter from the provided target
 * source observable, then runs the members injector on that instance.
 */
package com.torbelor.model.ps.pen;

import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.ITarget;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

public final class PenPresenter_Factory implements Factory<PenPresenter> {
  private final MembersInjector<PenPresenter> membersInjector;
  /**
   * Supplies the target source observable passed to the PenPresenter constructor.
   */
  private final Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> presenterProvider;

  public PenPresenter_Factory(MembersInjector<PenPresenter> membersInjector, Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> presenterProvider) {
    this.membersInjector = membersInjector;
    this.presenterProvider = presenterProvider;
  }

  public static Factory<PenPresenter> create(MembersInjector<PenPresenter> membersInjector, Provider<Observable<ITarget<BitmapCacheFileTarget.BitmapCache>>> presenterProvider) {
    return new PenPresenter_Factory(membersInjector, presenterProvider);
  }

  @Override
  public PenPresenter get() {
    // Construction comes before member injection, so members injected this way are not yet set
    // while the constructor runs.
    PenPresenter instance = new PenPresenter(presenterProvider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return (PenPresenter) instance;
  }
}
