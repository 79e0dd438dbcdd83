// Stand-in for the image picker library's
// com.esafirm.imagepicker.features.camera.OnImageReadyListener (not served; the in-tree
// ImageFolderPresenter passes one): receives the photo the camera took.
package com.esafirm.imagepicker.features.camera;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public interface OnImageReadyListener {
    void onImageReady(List<Image> images);
}
