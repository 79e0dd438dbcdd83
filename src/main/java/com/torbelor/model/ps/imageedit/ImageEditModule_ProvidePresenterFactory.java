/*
 * Dagger factory that exposes ImageEditPresenter as an ImageEditContract.Presenter by passing it
 * through the module's providePresenter method.
 */
package com.torbelor.model.ps.imageedit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageEditModule_ProvidePresenterFactory implements Factory<ImageEditContract.Presenter> {

    private final ImageEditModule module;
    private final Provider<ImageEditPresenter> presenterProvider;

    public ImageEditModule_ProvidePresenterFactory(
            ImageEditModule module,
            Provider<ImageEditPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ImageEditContract.Presenter get() {
        // Asks the provider on every call. It throws NullPointerException with this message if
        // providePresenter returns null, as Dagger requires for a non-@Nullable @Provides method.
        return Preconditions.checkNotNull(
                module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageEditContract.Presenter> create(
            ImageEditModule module,
            Provider<ImageEditPresenter> presenterProvider) {
        // Static entry point equivalent to the constructor.
        return new ImageEditModule_ProvidePresenterFactory(module, presenterProvider);
    }
}
