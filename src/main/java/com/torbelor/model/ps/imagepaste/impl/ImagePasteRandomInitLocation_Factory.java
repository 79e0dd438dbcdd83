/*
 * Dagger factory that builds a new ImagePasteRandomInitLocation on each get().
 */
package com.torbelor.model.ps.imagepaste.impl;

import dagger.internal.Factory;

public final class ImagePasteRandomInitLocation_Factory implements Factory<ImagePasteRandomInitLocation> {
	/**
	 * One shared factory is enough because the type needs no dependencies.
	 */
	private static final ImagePasteRandomInitLocation_Factory INSTANCE = new ImagePasteRandomInitLocation_Factory();

	public static Factory<ImagePasteRandomInitLocation> getInstance() {
		return INSTANCE;
	}

	@Override public ImagePasteRandomInitLocation get() {
		return new ImagePasteRandomInitLocation();
	}
}
