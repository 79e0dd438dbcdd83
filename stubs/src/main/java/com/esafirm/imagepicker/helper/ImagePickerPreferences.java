// Stand-in for the image picker library's com.esafirm.imagepicker.helper.ImagePickerPreferences
// (not served; the in-tree ImageFolderActivity uses it): remembers which permissions were asked
// for once, in the shared preferences file "ImagePickerPreferences".
package com.esafirm.imagepicker.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class ImagePickerPreferences {
    private final SharedPreferences preferences;

    public ImagePickerPreferences(Context context) {
        preferences = context.getSharedPreferences("ImagePickerPreferences", Context.MODE_PRIVATE);
    }

    public void setPermissionRequested(String permission) {
        preferences.edit().putBoolean(permission, true).apply();
    }

    public boolean isPermissionRequested(String permission) {
        return preferences.getBoolean(permission, false);
    }
}
