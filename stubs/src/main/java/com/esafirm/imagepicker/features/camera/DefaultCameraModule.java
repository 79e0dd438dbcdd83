// Stand-in for the image picker library's
// com.esafirm.imagepicker.features.camera.DefaultCameraModule (not served; the in-tree
// ImageFolderPresenter uses it). Working replacement: the photo is taken by the in-tree
// TakePhotoActivity into a new JPEG file in the config's image directory (MediaStore.EXTRA_OUTPUT);
// once it is there, the file is handed to the media scanner and returned as the picked image.
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.TakePhotoActivity;
import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DefaultCameraModule implements CameraModule {
    /**
     * The file of the photo being taken; TakePhotoActivity returns no data, so it is kept here.
     */
    private String currentImagePath;

    @Override
    public Intent getCameraIntent(Context context, ImagePickerConfig config) {
        File imageFile = createImageFile(config.getImageDirectory());
        if (imageFile == null) {
            return null;
        }
        currentImagePath = imageFile.getAbsolutePath();
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        return intent;
    }

    private File createImageFile(String directory) {
        File dir = new File(directory);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US)
                .format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try {
            if (!file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Gives the listener the photo, or an empty list when the camera wrote nothing.
     */
    @Override
    public void getImage(Context context, Intent intent, OnImageReadyListener imageReadyListener) {
        List<Image> images = new ArrayList<>();
        if (currentImagePath != null) {
            File file = new File(currentImagePath);
            if (file.length() > 0) {
                MediaScannerConnection.scanFile(context.getApplicationContext(),
                        new String[]{currentImagePath}, null, null);
                images.add(new Image(0, file.getName(), currentImagePath, false));
            } else {
                cleanTmpFile();
            }
        }
        currentImagePath = null;
        imageReadyListener.onImageReady(images);
    }

    @Override
    public void cleanTmpFile() {
        if (currentImagePath != null) {
            File file = new File(currentImagePath);
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            currentImagePath = null;
        }
    }
}
