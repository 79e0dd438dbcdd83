/*
 * Module for the crop screen that holds the target file and supplies a deferred presenter. The
 * presenter is not built at injection time. Subscribing to the provided Observable creates a JPEG
 * cache file and runs the smear filter from the source file into it. Only then does it construct
 * an ImageCropPresenter, which edits that filtered copy rather than the source file.
 */
package com.torbelor.model.image;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.photofilter.SmearPhotoFileFilterImpl;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import rx.Observable;

@Module
public class ImageCropModule {

    /**
     * 只存图像编辑的目标文件，即用户想要对其进行编辑的文件。
     */
    private final File target;

    public ImageCropModule(File target) {
        this.target = target;
    }

    @Provides
    @ActivityScope
    File provideTarget() {
        return target;
    }

    @Provides
    @ActivityScope
    Observable<ImageCropPresenter> providePresenter(File sourceFile, FileManager fileManager,
            SmearPhotoFileFilterImpl smearFilter
    ) {
        // Each subscription repeats the file creation and filtering, producing a new cache file
        // and a new presenter.
        return Observable.defer(() -> {
            JalvitiaFile tempFile = fileManager.createFile(
                    JalvitiaFileDesc.builder()
                            .setFileType(FileType.JPEG)
                            .setFileSource(FileSource.SMEAR_PHOTO)
                            .setFileDir(FileDir.CACHE)
                            .build()
            );
            smearFilter.apply(sourceFile, tempFile.getFile());
            return Observable.just(new ImageCropPresenter(tempFile.getFile(), fileManager));
        });

    }
}
