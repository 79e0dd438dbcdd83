// Stand-in for the image picker library's com.esafirm.imagepicker.features.camera.CameraModule
// (not served; the in-tree ImageFolderPresenter uses it): makes the Intent that takes a photo into
// a new file, reads the photo back after the camera returns, and removes the file when it did not.
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.content.Intent;

import com.esafirm.imagepicker.features.ImagePickerConfig;

public interface CameraModule {
    /**
     * @return null when no file for the photo can be made
     */
    Intent getCameraIntent(Context context, ImagePickerConfig config);

    void getImage(Context context, Intent intent, OnImageReadyListener imageReadyListener);

    void cleanTmpFile();
}
