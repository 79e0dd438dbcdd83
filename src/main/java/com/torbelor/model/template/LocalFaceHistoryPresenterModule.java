/*
 * Dagger module that binds the activity-scoped LocalFaceHistoryPresenter to both the contract's
 * Presenter type and INoDataViewOnClickListener, so the view and the button view models get the
 * same presenter within one activity scope.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;
import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class LocalFaceHistoryPresenterModule {
  @Provides
  @ActivityScope
  LocalFaceHistoryContract.Presenter providePresenter(LocalFaceHistoryPresenter presenter) {
    return presenter;
  }

  @Provides
  @ActivityScope
  INoDataViewOnClickListener provideNoDataClickListener(LocalFaceHistoryPresenter presenter) {
    return presenter;
  }
}
