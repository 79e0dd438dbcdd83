/*
 * Dagger factory for the mosaic presenter binding. Each get() obtains a MosaicPresenter from the
 * provider and returns it through MosaicModule.providePresenter as the contract interface.
 */
package com.torbelor.model.ps.mosaic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MosaicModule_ProvidePresenterFactory implements Factory<MosaicContract.Presenter> {
	private final MosaicModule module;
	private final Provider<MosaicPresenter> provider;

	public MosaicModule_ProvidePresenterFactory(MosaicModule module, Provider<MosaicPresenter> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static Factory<MosaicContract.Presenter> create(MosaicModule module, Provider<MosaicPresenter> provider) {
		return new MosaicModule_ProvidePresenterFactory(module, provider);
	}

	@Override public MosaicContract.Presenter get() {
		MosaicContract.Presenter result = module.providePresenter(provider.get());
		// A null from the non-@Nullable provide method throws instead of being injected.
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
