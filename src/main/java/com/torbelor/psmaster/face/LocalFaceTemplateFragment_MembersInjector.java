/*
 * Injector that sets a LocalFaceTemplateFragment's presenter field from a provider supplied at
 * construction; create is a factory for that constructor.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.template.LocalFaceTemplateContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalFaceTemplateFragment_MembersInjector implements MembersInjector<LocalFaceTemplateFragment> {
  private final Provider<LocalFaceTemplateContract.Presenter> presenterProvider;

  public LocalFaceTemplateFragment_MembersInjector(Provider<LocalFaceTemplateContract.Presenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalFaceTemplateFragment> create(
      Provider<LocalFaceTemplateContract.Presenter> presenterProvider) {  
    return new LocalFaceTemplateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalFaceTemplateFragment instance) {  
    // A null target fails fast with an exception instead of injecting nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether instances are shared depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
