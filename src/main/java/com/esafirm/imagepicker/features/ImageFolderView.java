/*
 * Callbacks the folder presenter uses to drive the folder screen: loading state, folder list,
 * empty and error states, finishing with images, and reloading.
 */
package com.esafirm.imagepicker.features;

import com.esafirm.imagepicker.features.common.MvpView;
import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface ImageFolderView extends MvpView {

    void setLoading(boolean isLoading);
    void showFolders(List<Image> images, List<Folder> folders);
    void showEmpty();
    void showError(Throwable throwable);
    void finishWithImages(List<Image> images);
    void reloadFolders();
}
