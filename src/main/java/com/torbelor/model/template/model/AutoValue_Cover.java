/*
 * Makes a cover of width, height and three strings an Android Parcelable, so it can be written
 * into a Parcel and rebuilt from one.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Cover extends $AutoValue_Cover {
    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel reads the values
     * in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoValue_Cover> CREATOR
        = new Parcelable.Creator<AutoValue_Cover>() {
        @Override
        public AutoValue_Cover createFromParcel(Parcel in) {
            return new AutoValue_Cover(
                in.readInt(), 
                in.readInt(), 
                in.readString(), 
                in.readString(), 
                in.readString());
        }

        @Override
        public AutoValue_Cover[] newArray(int size) {
            return new AutoValue_Cover[size];
        }
    };

    AutoValue_Cover(
        int width, 
        int height, 
        String effectPic, 
        String effectThumb, 
        String effectVideo) {
        super(width, height, effectPic, effectThumb, effectVideo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must stay in step with createFromParcel. Swapping two writes of the
        // same type would silently exchange their values rather than fail.
        dest.writeInt(width());
        dest.writeInt(height());
        dest.writeString(effectPic());
        dest.writeString(effectThumb());
        dest.writeString(effectVideo());
    }

    @Override
    public int describeContents() {
        // Returns 0 to declare no special contents such as file descriptors.
        return 0;
    }
}
