/*
 * Builds a new ImageCropPresenter on each get from the provided source file and file manager. It
 * then runs the members injector on the new instance before returning it.
 */
package com.torbelor.model.image;

import com.torbelor.model.file.FileManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.io.File;

import javax.inject.Provider;

public final class ImageCropPresenter_Factory implements Factory<ImageCropPresenter> {
    private MembersInjector<ImageCropPresenter> membersInjector;
    private Provider<File> sourceFileProvider;
    private Provider<FileManager> fileManagerProvider;

    public ImageCropPresenter_Factory(MembersInjector<ImageCropPresenter> membersInjector,
            Provider<File> sourceFileProvider, Provider<FileManager> fileManagerProvider) {
        this.membersInjector = membersInjector;
        this.sourceFileProvider = sourceFileProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public ImageCropPresenter get() {
        ImageCropPresenter instance = new ImageCropPresenter(sourceFileProvider.get(), fileManagerProvider.get());
        // Member injection runs after the constructor has already set the file and the file
        // manager.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }
}
