// Stand-in for the image picker library's com.esafirm.imagepicker.features.ImagePicker (not
// served). Working replacement of what the app calls: create(activity or fragment), the settings
// below, then start(requestCode) opens the folder list (ImageFolderActivity) for a result, or
// start(nextIntent) opens it to hand the picked image to the next screen. getImages(data) reads
// the picked images from the result.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.esafirm.imagepicker.model.Image;
import com.torbelor.model.imagepicker.INextIntent;

import java.util.List;

public class ImagePicker {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;

    /**
     * The result extra of ImageFolderActivity that holds the picked images.
     */
    static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private final Activity activity;
    private final Fragment fragment;
    private final ImagePickerConfig config = new ImagePickerConfig();

    private ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity, null);
    }

    /**
     * The result comes back to the fragment's onActivityResult.
     */
    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(null, fragment);
    }

    public ImagePicker folderMode(boolean folderMode) {
        config.setFolderMode(folderMode);
        return this;
    }

    public ImagePicker imageDirectory(String directory) {
        config.setImageDirectory(directory);
        return this;
    }

    /**
     * Shows the history button, which hands the caller a cancelled result with "history" true.
     */
    public ImagePicker showHistory(boolean showHistory) {
        config.setShowHistory(showHistory);
        return this;
    }

    public ImagePicker nextType(ImagePickerConfig.ImageProcess nextType) {
        config.setNextType(nextType);
        return this;
    }

    public ImagePicker single() {
        config.setMode(MODE_SINGLE);
        return this;
    }

    public void start(int requestCode) {
        Intent intent = getIntent();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The picked image goes on to the screen nextIntent makes; nothing comes back to the caller.
     */
    public void start(INextIntent nextIntent) {
        config.setNextIntent(nextIntent);
        Intent intent = getIntent();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            fragment.startActivity(intent);
        }
    }

    private Intent getIntent() {
        Context context = activity != null ? activity : fragment.getActivity();
        Intent intent = new Intent(context, ImageFolderActivity.class);
        intent.putExtra(ImagePickerConfig.class.getSimpleName(), config);
        return intent;
    }

    /**
     * The picked images of a result, or null when the result holds none (cancelled).
     */
    public static List<Image> getImages(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES);
    }
}
