package com.torbelor.psmaster.doutu;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_User2 extends $AutoValue_User2 {

    AutoValue_User2(
            long id,
            String name,
            String avatar,
            boolean isVip) {
        super(id, name, avatar, isVip);
    }

    /**
     * Writes id, name, avatar and the vip flag, in that order; createFromParcel reads them back in
     * the same order. A null name or avatar travels as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getName());
        dest.writeString(getAvatar());
        dest.writeInt(isVip() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_User2> CREATOR
            = new Parcelable.Creator<AutoValue_User2>() {
        @Override
        public AutoValue_User2 createFromParcel(Parcel in) {
            return new AutoValue_User2(
                    in.readLong(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_User2[] newArray(int size) {
            return new AutoValue_User2[size];
        }
    };

}
