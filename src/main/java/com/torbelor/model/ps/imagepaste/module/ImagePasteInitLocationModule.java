package com.torbelor.model.ps.imagepaste.module;

import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.impl.ImagePasteRandomInitLocation;

import dagger.Module;
import dagger.Provides;

/**
 * New pastes are placed at a random spot of the board.
 */
@Module
public class ImagePasteInitLocationModule {
    @Provides
    IImagePasteInitLocation provideImagePasteInitLocation(ImagePasteRandomInitLocation location) {
        return location;
    }
}
