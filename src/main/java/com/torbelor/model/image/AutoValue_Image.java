/*
 * Concrete Image that can be written to and rebuilt from an Android Parcel.
 */
package com.torbelor.model.image;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Image extends $AutoValue_Image {

    AutoValue_Image(long id, String path, String mimeType) {
        super(id, path, mimeType);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them: id, path, then MIME type.
     * Changing one order without the other would scramble the values.
     */
    public static final Parcelable.Creator<AutoValue_Image> CREATOR = new Parcelable.Creator<AutoValue_Image>() {
        @Override
        public AutoValue_Image createFromParcel(Parcel in) {
            // A null string read here makes the superclass constructor throw NullPointerException.
            return new AutoValue_Image(
                    in.readLong(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_Image[] newArray(int size) {
            return new AutoValue_Image[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // noinspection ResourceType
        dest.writeLong(getId());
        dest.writeString(getPath());
        dest.writeString(getMimeType());
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

}
