/*
 * Dagger factory for the IImagePasteInitLocation binding. Each get() pulls an
 * ImagePasteRandomInitLocation from the provider and passes it through the module's provide
 * method. It returns whatever the module hands back, so a module change decides the bound
 * implementation.
 */
package com.torbelor.model.ps.imagepaste.module;

import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.impl.ImagePasteRandomInitLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory implements Factory<IImagePasteInitLocation> {
	private final ImagePasteInitLocationModule module;
	private final Provider<ImagePasteRandomInitLocation> provider;

	public ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory(ImagePasteInitLocationModule module, Provider<ImagePasteRandomInitLocation> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static Factory<IImagePasteInitLocation> create(ImagePasteInitLocationModule module, Provider<ImagePasteRandomInitLocation> provider) {
		return new ImagePasteInitLocationModule_ProvideImagePasteInitLocationFactory(module, provider);
	}

	@Override public IImagePasteInitLocation get() {
		IImagePasteInitLocation result = module.provideImagePasteInitLocation(provider.get());
		// A null from the module throws here, because the provide method is not marked @Nullable
		// and callers receive a non-null value.
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;
	}
}
