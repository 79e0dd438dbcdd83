/*
 * Produces the presenter binding by taking a RewardPresenter from its provider and passing it
 * through RewardModule.providePresenter.
 */
package com.torbelor.model.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardModule_ProvidePresenterFactory
        implements Factory<RewardContract.Presenter> {
    private final RewardModule module;
    private final Provider<RewardPresenter> presenterProvider;

    public RewardModule_ProvidePresenterFactory(
            RewardModule module, Provider<RewardPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public RewardContract.Presenter get() {
        // A null result fails here with a NullPointerException carrying this message instead of
        // being passed on to whatever requested the presenter.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static creator, equivalent to calling the constructor.
     */
    public static Factory<RewardContract.Presenter> create(RewardModule module,
                                                           Provider<RewardPresenter> presenterProvider
    ) {
        return new RewardModule_ProvidePresenterFactory(module, presenterProvider);
    }
}
