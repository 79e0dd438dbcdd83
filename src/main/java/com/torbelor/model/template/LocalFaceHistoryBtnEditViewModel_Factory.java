/*
 * Dagger factory for the edit button view model. Each get call passes a listener from the provider
 * into the constructor, then runs member injection on the result. Every call returns a new view
 * model.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalFaceHistoryBtnEditViewModel_Factory implements Factory<LocalFaceHistoryBtnEditViewModel> {
  private final MembersInjector<LocalFaceHistoryBtnEditViewModel> membersInjector;
  private final Provider<INoDataViewOnClickListener> provider;

  public LocalFaceHistoryBtnEditViewModel_Factory(MembersInjector<LocalFaceHistoryBtnEditViewModel> membersInjector, Provider<INoDataViewOnClickListener> provider) {  
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public LocalFaceHistoryBtnEditViewModel get() {
    LocalFaceHistoryBtnEditViewModel instance = new LocalFaceHistoryBtnEditViewModel(provider.get());
    // Runs after the constructor, so injected members are set on a fully built instance.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Builds a new factory per call around the given injector and provider.
   */
  public static Factory<LocalFaceHistoryBtnEditViewModel> create(MembersInjector<LocalFaceHistoryBtnEditViewModel> membersInjector, Provider<INoDataViewOnClickListener> provider) {    return new LocalFaceHistoryBtnEditViewModel_Factory(membersInjector, provider);
  }
}
