/*
 * Dagger members injector for AddTextFragment. It holds a presenter provider, and injectMembers
 * assigns one provided presenter to the fragment's presenter field. create is the static factory,
 * and a null target is rejected with NullPointerException.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.template.AddTextContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTextFragment_MembersInjector implements MembersInjector<AddTextFragment> {
  private final Provider<AddTextContract.Presenter> presenterProvider;

  public AddTextFragment_MembersInjector(Provider<AddTextContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddTextFragment> create(
      Provider<AddTextContract.Presenter> presenterProvider) {
    return new AddTextFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddTextFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
