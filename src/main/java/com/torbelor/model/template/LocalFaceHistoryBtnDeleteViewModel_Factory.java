/*
 * Dagger factory for the delete button view model. Each get call builds a new instance from a
 * listener taken from the provider, then applies member injection to it. The factory itself only
 * holds the injector and provider it was created with.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalFaceHistoryBtnDeleteViewModel_Factory implements Factory<LocalFaceHistoryBtnDeleteViewModel> {
  private final MembersInjector<LocalFaceHistoryBtnDeleteViewModel> membersInjector;
  private final Provider<INoDataViewOnClickListener> provider;

  public LocalFaceHistoryBtnDeleteViewModel_Factory(MembersInjector<LocalFaceHistoryBtnDeleteViewModel> membersInjector, Provider<INoDataViewOnClickListener> provider) {  
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public LocalFaceHistoryBtnDeleteViewModel get() {
    LocalFaceHistoryBtnDeleteViewModel instance = new LocalFaceHistoryBtnDeleteViewModel(provider.get());
    // Member injection comes after construction, so it sees a complete object.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Each call returns a new factory wrapping the given injector and provider.
   */
  public static Factory<LocalFaceHistoryBtnDeleteViewModel> create(MembersInjector<LocalFaceHistoryBtnDeleteViewModel> membersInjector, Provider<INoDataViewOnClickListener> provider) {    return new LocalFaceHistoryBtnDeleteViewModel_Factory(membersInjector, provider);
  }
}
