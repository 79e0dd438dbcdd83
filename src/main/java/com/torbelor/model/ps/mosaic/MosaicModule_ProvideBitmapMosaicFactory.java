/*
 * Dagger factory for the IBitmapMosaic binding. Each get() takes a BitmapMosaicJava from the
 * provider and returns it through MosaicModule.provideBitmapMosaic, so the module decides which
 * implementation is bound.
 */
package com.torbelor.model.ps.mosaic;

import com.torbelor.model.image.BitmapMosaicJava;
import com.torbelor.model.image.IBitmapMosaic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MosaicModule_ProvideBitmapMosaicFactory implements Factory<IBitmapMosaic> {
	private final MosaicModule module;
	private final Provider<BitmapMosaicJava> provider;

	public MosaicModule_ProvideBitmapMosaicFactory(MosaicModule module, Provider<BitmapMosaicJava> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static Factory<IBitmapMosaic> create(MosaicModule module, Provider<BitmapMosaicJava> provider) {
		return new MosaicModule_ProvideBitmapMosaicFactory(module, provider);
	}

	@Override public IBitmapMosaic get() {
		IBitmapMosaic result = module.provideBitmapMosaic(provider.get());
		// The provide method is not @Nullable, so a null result throws here.
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
