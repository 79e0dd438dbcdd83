package com.torbelor.psmaster.doutu;

import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Reads how far a photo must be turned clockwise to show upright, from its Exif orientation.
 */
class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * @return 0, 90, 180 or 270; 0 when the file has no Exif orientation or cannot be read
     */
    static int getExifRotation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The same as {@link #getExifRotation(File)}, under the name the text-on-image screen uses.
     */
    static int readExifRotation(File file) {
        return getExifRotation(file);
    }
}
