/*
 * Assigns the four @Inject fields of LocalFaceHistoryFragment from the Providers given at
 * construction: the presenter and the cancel, edit and delete button view models. Each
 * injectMembers call takes a get() from every provider. Whether the fragment shares those
 * instances with others depends on how the providers are scoped. create is a static factory that
 * does the same as the constructor.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel;
import com.torbelor.model.template.LocalFaceHistoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalFaceHistoryFragment_MembersInjector implements MembersInjector<LocalFaceHistoryFragment> {
  private final Provider<LocalFaceHistoryContract.Presenter> presenterProvider;
  private final Provider<LocalFaceHistoryBtnEditViewModel> editViewModelProvider;
  private final Provider<LocalFaceHistoryBtnCancelViewModel> cancelViewModelProvider;
  private final Provider<LocalFaceHistoryBtnDeleteViewModel> deleteViewModelProvider;

  public LocalFaceHistoryFragment_MembersInjector(Provider<LocalFaceHistoryContract.Presenter> presenterProvider, Provider<LocalFaceHistoryBtnEditViewModel> editViewModelProvider, Provider<LocalFaceHistoryBtnCancelViewModel> cancelViewModelProvider, Provider<LocalFaceHistoryBtnDeleteViewModel> deleteViewModelProvider) {
    this.presenterProvider = presenterProvider;
    this.editViewModelProvider = editViewModelProvider;
    this.cancelViewModelProvider = cancelViewModelProvider;
    this.deleteViewModelProvider = deleteViewModelProvider;
  }

  @Override
  public void injectMembers(LocalFaceHistoryFragment instance) {
    // A null target fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private, so they are written directly from this same-package class.
    instance.presenter = presenterProvider.get();
    instance.editViewModel = editViewModelProvider.get();
    instance.cancelViewModel = cancelViewModelProvider.get();
    instance.deleteViewModel = deleteViewModelProvider.get();
  }

  public static MembersInjector<LocalFaceHistoryFragment> create(Provider<LocalFaceHistoryContract.Presenter> presenterProvider, Provider<LocalFaceHistoryBtnEditViewModel> editViewModelProvider, Provider<LocalFaceHistoryBtnCancelViewModel> cancelViewModelProvider, Provider<LocalFaceHistoryBtnDeleteViewModel> deleteViewModelProvider) {
    return new LocalFaceHistoryFragment_MembersInjector(presenterProvider, editViewModelProvider, cancelViewModelProvider, deleteViewModelProvider);
  }
}
