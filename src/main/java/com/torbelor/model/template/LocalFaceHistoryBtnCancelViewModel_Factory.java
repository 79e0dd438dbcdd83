/*
 * Dagger factory for the cancel button view model. Each get call takes a listener from the
 * provider, passes it to the constructor and then runs member injection on the new object. Every
 * call yields a fresh view model; whether the listener is shared depends on how its provider is
 * scoped.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalFaceHistoryBtnCancelViewModel_Factory implements Factory<LocalFaceHistoryBtnCancelViewModel> {
  private final MembersInjector<LocalFaceHistoryBtnCancelViewModel> membersInjector;
  private final Provider<INoDataViewOnClickListener> provider;

  public LocalFaceHistoryBtnCancelViewModel_Factory(MembersInjector<LocalFaceHistoryBtnCancelViewModel> membersInjector, Provider<INoDataViewOnClickListener> provider) {  
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public LocalFaceHistoryBtnCancelViewModel get() {
    LocalFaceHistoryBtnCancelViewModel instance = new LocalFaceHistoryBtnCancelViewModel(provider.get());
    // Runs after the constructor, so member injection always works on a fully built instance.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Returns a new factory on every call, holding the given injector and provider as they are.
   */
  public static Factory<LocalFaceHistoryBtnCancelViewModel> create(MembersInjector<LocalFaceHistoryBtnCancelViewModel> membersInjector, Provider<INoDataViewOnClickListener> provider) {    return new LocalFaceHistoryBtnCancelViewModel_Factory(membersInjector, provider);
  }
}
