// Stand-in for the image picker library's com.esafirm.imagepicker.helper.IntentHelper (not served;
// the in-tree ImageFolderActivity uses it): builds the picker's settings from plain extras when an
// Intent carries no ImagePickerConfig. The extra names are ImagePickerConfig's EXTRA_* constants.
package com.esafirm.imagepicker.helper;

import android.content.Context;
import android.content.Intent;

import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.model.Image;
import com.torbelor.model.imagepicker.INextIntent;

import java.util.ArrayList;

public class IntentHelper {
    public static ImagePickerConfig makeConfigFromIntent(Context context, Intent intent) {
        ImagePickerConfig config = new ImagePickerConfig();
        config.setMode(intent.getIntExtra(ImagePickerConfig.EXTRA_MODE, config.getMode()));
        config.setFolderMode(intent.getBooleanExtra(ImagePickerConfig.EXTRA_FOLDER_MODE,
                config.isFolderMode()));
        config.setShowHistory(intent.getBooleanExtra(ImagePickerConfig.EXTRA_SHOW_HISTORY,
                config.isShowHistory()));
        config.setReturnAfterCapture(intent.getBooleanExtra(
                ImagePickerConfig.EXTRA_RETURN_AFTER_CAPTURE, config.isReturnAfterCapture()));
        String directory = intent.getStringExtra(ImagePickerConfig.EXTRA_IMAGE_DIRECTORY);
        if (directory != null) {
            config.setImageDirectory(directory);
        }
        ImagePickerConfig.ImageProcess nextType = (ImagePickerConfig.ImageProcess)
                intent.getSerializableExtra(ImagePickerConfig.EXTRA_NEXT_TYPE);
        if (nextType != null) {
            config.setNextType(nextType);
        }
        INextIntent nextIntent = intent.getParcelableExtra(ImagePickerConfig.EXTRA_NEXT_INTENT);
        config.setNextIntent(nextIntent);
        ArrayList<Image> selected = intent.getParcelableArrayListExtra(
                ImagePickerConfig.EXTRA_SELECTED_IMAGES);
        if (selected != null) {
            config.setSelectedImages(selected);
        }
        return config;
    }
}
