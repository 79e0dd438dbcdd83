// Stand-in for the image picker library's
// com.esafirm.imagepicker.features.common.ImageLoaderListener (not served; the in-tree
// FolderLoader reports to it): the images and folders found, or the failure.
package com.esafirm.imagepicker.features.common;

import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface ImageLoaderListener {
    /**
     * @param folders null when the load was not asked to build folders
     */
    void onImageLoaded(List<Image> images, List<Folder> folders);

    void onFailed(Throwable throwable);
}
