/*
 * Fills the presenter field of a HotTextFragment by calling the held provider once per injection;
 * create is the static way to build this injector.
 */
package com.torbelor.psmaster.hottext;

import com.torbelor.model.hottext.HotTextContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotTextFragment_MembersInjector implements MembersInjector<HotTextFragment> {
  private final Provider<HotTextContract.Presenter> presenterProvider;

  public HotTextFragment_MembersInjector(Provider<HotTextContract.Presenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HotTextFragment instance) {  
    // A null target fails at once with NullPointerException instead of silently injecting nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HotTextFragment> create(Provider<HotTextContract.Presenter> presenterProvider) {  
    return new HotTextFragment_MembersInjector(presenterProvider);
  }
}
