// Stand-in for the image picker library's com.esafirm.imagepicker.helper.AlbumUtil (not served;
// the in-tree FolderLoader and ImageFolderActivity and the app's pickers use it). The "handpick"
// album is the folder the picker's camera saves into; the folder list puts it first and opens it
// by default, and puts the camera's own folder second.
package com.esafirm.imagepicker.helper;

import android.os.Environment;

import java.io.File;

public class AlbumUtil {
    private static final String HANDPICK_FOLDER = "handpick";
    private static final String CAMERA_FOLDER = "Camera";

    /**
     * The handpick album directory: Pictures/handpick on the shared storage.
     */
    public static File getAlbumDir() {
        return new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), HANDPICK_FOLDER);
    }

    public static boolean isHandpickFolder(String folderPath) {
        return folderPath != null
                && new File(folderPath).getAbsolutePath().equals(getAlbumDir().getAbsolutePath());
    }

    public static boolean isCameraFolder(String folderName) {
        return CAMERA_FOLDER.equals(folderName);
    }
}
