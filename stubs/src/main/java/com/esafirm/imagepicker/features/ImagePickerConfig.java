// Stand-in for the image picker library's com.esafirm.imagepicker.features.ImagePickerConfig (not
// served; ImagePicker builds it, the in-tree ImageFolderActivity and ImagePickerActivity read it):
// the settings of one pick, handed from screen to screen as a Parcelable extra keyed by this
// class's simple name.
package com.esafirm.imagepicker.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;
import com.torbelor.model.imagepicker.INextIntent;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerConfig implements Parcelable {
    /**
     * Extra names for a config given as plain extras (see IntentHelper).
     */
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_FOLDER_MODE = "folderMode";
    public static final String EXTRA_SHOW_HISTORY = "showHistory";
    public static final String EXTRA_RETURN_AFTER_CAPTURE = "returnAfterCapture";
    public static final String EXTRA_IMAGE_DIRECTORY = "imageDirectory";
    public static final String EXTRA_NEXT_TYPE = "nextType";
    public static final String EXTRA_NEXT_INTENT = "nextIntent";
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    /**
     * What follows the pick when a next intent is given: CAPTURE first cuts the face out of the
     * picked image (then the next intent runs), NULL hands the picked file straight to the next
     * intent.
     */
    public enum ImageProcess {
        CAPTURE, NULL
    }

    private int mode = ImagePicker.MODE_MULTIPLE;
    private boolean folderMode;
    private boolean showHistory;
    private boolean returnAfterCapture = true;
    private String imageDirectory = AlbumUtil.getAlbumDir().getAbsolutePath();
    private ImageProcess nextType = ImageProcess.CAPTURE;
    private INextIntent nextIntent;
    private ArrayList<Image> selectedImages = new ArrayList<>();

    public ImagePickerConfig() {
    }

    /**
     * ImagePicker.MODE_SINGLE returns the first tapped image; MODE_MULTIPLE lets several be
     * ticked and returns them when done.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Whether the folder list is built; the folder screen lists nothing without it.
     */
    public boolean isFolderMode() {
        return folderMode;
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public boolean isShowHistory() {
        return showHistory;
    }

    public void setShowHistory(boolean showHistory) {
        this.showHistory = showHistory;
    }

    /**
     * Whether a photo taken with the camera is returned at once, rather than shown in the list.
     */
    public boolean isReturnAfterCapture() {
        return returnAfterCapture;
    }

    public void setReturnAfterCapture(boolean returnAfterCapture) {
        this.returnAfterCapture = returnAfterCapture;
    }

    /**
     * Where the camera saves its photos.
     */
    public String getImageDirectory() {
        return imageDirectory;
    }

    public void setImageDirectory(String imageDirectory) {
        this.imageDirectory = imageDirectory;
    }

    public ImageProcess getNextType() {
        return nextType;
    }

    public void setNextType(ImageProcess nextType) {
        this.nextType = nextType;
    }

    /**
     * The screen to open with the picked image, or null to return the images to the caller.
     */
    public INextIntent getNextIntent() {
        return nextIntent;
    }

    public void setNextIntent(INextIntent nextIntent) {
        this.nextIntent = nextIntent;
    }

    public List<Image> getSelectedImages() {
        return selectedImages;
    }

    public void setSelectedImages(ArrayList<Image> selectedImages) {
        this.selectedImages = selectedImages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeByte(folderMode ? (byte) 1 : (byte) 0);
        dest.writeByte(showHistory ? (byte) 1 : (byte) 0);
        dest.writeByte(returnAfterCapture ? (byte) 1 : (byte) 0);
        dest.writeString(imageDirectory);
        dest.writeInt(nextType.ordinal());
        dest.writeParcelable(nextIntent, flags);
        dest.writeTypedList(selectedImages);
    }

    private ImagePickerConfig(Parcel in) {
        mode = in.readInt();
        folderMode = in.readByte() != 0;
        showHistory = in.readByte() != 0;
        returnAfterCapture = in.readByte() != 0;
        imageDirectory = in.readString();
        nextType = ImageProcess.values()[in.readInt()];
        nextIntent = in.readParcelable(INextIntent.class.getClassLoader());
        selectedImages = in.createTypedArrayList(Image.CREATOR);
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel source) {
            return new ImagePickerConfig(source);
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };
}
