/*
 * Holds an image address and its selection flag for the local image preview list, and can travel
 * between components as a Parcelable.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcel;
import android.os.Parcelable;

public class ImgModel implements LocalImagePreviewActivity.ISelectableImage {
    private String imgUrl;

    private boolean checked;

    public ImgModel() {
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below, which reads the string first
        // and then the byte.
        dest.writeString(this.imgUrl);
        // The boolean is stored as one byte, 1 for checked and 0 otherwise; reading treats any
        // nonzero byte as checked.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public ImgModel(String imgUrl, boolean checked) {
        this.imgUrl = imgUrl;
        this.checked = checked;
    }

    protected ImgModel(Parcel in) {
        this.imgUrl = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Recreation from a Parcel goes through this creator, which delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ImgModel> CREATOR = new Parcelable.Creator<ImgModel>() {
        @Override
        public ImgModel createFromParcel(Parcel source) {
            return new ImgModel(source);
        }

        @Override
        public ImgModel[] newArray(int size) {
            return new ImgModel[size];
        }
    };
}
