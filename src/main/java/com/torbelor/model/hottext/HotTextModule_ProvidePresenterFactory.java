/*
 * Supplies the presenter under its contract type: on each get it pulls a concrete HotTextPresenter
 * from its provider and passes it to the module's providePresenter method. Callers that ask for
 * the interface receive whatever the module returns.
 */
package com.torbelor.model.hottext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotTextModule_ProvidePresenterFactory implements Factory<HotTextContract.Presenter> {

    private final HotTextModule module;
    private final Provider<HotTextPresenter> presenterProvider;

    public HotTextModule_ProvidePresenterFactory(
            HotTextModule module, Provider<HotTextPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static entry point used to wire the factory; it only stores both arguments.
     */
    public static Factory<HotTextContract.Presenter> create(
            HotTextModule module, Provider<HotTextPresenter> presenterProvider) {
        return new HotTextModule_ProvidePresenterFactory(module, presenterProvider);
    }

    @Override
    public HotTextContract.Presenter get() {
        HotTextContract.Presenter presenter =
                module.providePresenter(presenterProvider.get());
        // Rejects a null result from the module, because the provides method is not marked
        // nullable.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

}
