/*
 * Hands out the target file held by the crop module, and throws NullPointerException if the module
 * holds null.
 */
package com.torbelor.model.image;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class ImageCropModule_ProvideTargetFactory implements Factory<File> {

    private final ImageCropModule module;

    public ImageCropModule_ProvideTargetFactory(ImageCropModule module) {
        this.module = module;
    }

    public static Factory<File> create(ImageCropModule module) {
        return new ImageCropModule_ProvideTargetFactory(module);
    }

    @Override
    public File get() {
        // Returns the same File the module was constructed with on every call.
        File file = module.provideTarget();
        Preconditions.checkNotNull(file, "Cannot return null from a non-@Nullable @Provides method");
        return file;
    }
}
