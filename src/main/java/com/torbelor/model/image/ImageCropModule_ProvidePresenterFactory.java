/*
 * Supplies the crop presenter Observable. On each get it pulls the target file, the file manager
 * and the smear filter from their providers and passes them to the module's providePresenter.
 * Because that method defers its work, get itself does no file work; the filtering happens only
 * when the returned Observable is subscribed.
 */
package com.torbelor.model.image;

import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import rx.Observable;

public final class ImageCropModule_ProvidePresenterFactory implements Factory<Observable<ImageCropPresenter>> {

    private final ImageCropModule module;
    /**
     * Supplies the file that is passed as the source argument of providePresenter.
     */
    private final Provider<File> targetProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<SmearPhotoFileFilterImpl> filterProvider;

    public ImageCropModule_ProvidePresenterFactory(
            ImageCropModule module, Provider<File> targetProvider,
            Provider<FileManager> fileManagerProvider,
            Provider<SmearPhotoFileFilterImpl> filterProvider) {
        this.module = module;
        this.targetProvider = targetProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.filterProvider = filterProvider;
    }

    public static Factory<Observable<ImageCropPresenter>> create(
            ImageCropModule module, Provider<File> targetProvider,
            Provider<FileManager> fileManagerProvider,
            Provider<SmearPhotoFileFilterImpl> filterProvider) {
        return new ImageCropModule_ProvidePresenterFactory(module, targetProvider,
                fileManagerProvider, filterProvider);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<ImageCropPresenter> get() {
        Observable<ImageCropPresenter> presenter =
                module.providePresenter(targetProvider.get(), fileManagerProvider.get(),
                        filterProvider.get());
        // A null Observable from the module fails here, because the provides method is not marked
        // nullable.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
