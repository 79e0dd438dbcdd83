/*
 * Makes User parcelable. writeToParcel writes id, name, avatar, gender and then mobile, and
 * CREATOR reads them back in the same order. Mobile goes through an int flag so a null survives
 * the trip. Any change to the field order must be made on both sides.
 */
package com.torbelor.model.account;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_User extends $AutoValue_User {

    AutoValue_User(long id, String name, String avatar, int gender, String mobile) {
        // The superclass holds the five values.
        super(id, name, avatar, gender, mobile);
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a leading 0 before the mobile
     * means a value follows, 1 means null.
     */
    public static final Parcelable.Creator<AutoValue_User> CREATOR = new Parcelable.Creator<AutoValue_User>() {
        @Override
        public AutoValue_User createFromParcel(Parcel in) {
            return new AutoValue_User(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_User[] newArray(int size) {
            return new AutoValue_User[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getName());
        dest.writeString(getAvatar());
        dest.writeInt(getGender());
        // The flag lets the reader tell null apart from text. With mobile null, only 1 is written,
        // and createFromParcel reads that 1 and skips the string read.
        if (getMobile() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMobile());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }
}
