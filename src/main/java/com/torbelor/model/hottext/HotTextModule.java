/*
 * Provides HotTextPresenter as the contract's Presenter, one instance per fragment scope.
 */
package com.torbelor.model.hottext;

import com.torbelor.model.dagger.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HotTextModule {
    @FragmentScope
    @Provides
    HotTextContract.Presenter providePresenter(HotTextPresenter presenter) {
        return presenter;
    }
}
