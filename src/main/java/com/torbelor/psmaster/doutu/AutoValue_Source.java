/*
 * Lets a source, a type enum plus text content, travel in an Android Parcel: the type is written
 * as its constant name and read back by that name, followed by the content.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Source extends $AutoValue_Source {

    AutoValue_Source(
            SourceType type,
            String content) {
        super(type, content);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // getType() must not be null here, since name() is called on it; on read, valueOf throws
        // if the stored name matches no SourceType constant.
        dest.writeString(getType().name());
        dest.writeString(getContent());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_Source> CREATOR
            = new Parcelable.Creator<AutoValue_Source>() {
        @Override
        public AutoValue_Source createFromParcel(Parcel in) {
            return new AutoValue_Source(
                    SourceType.valueOf(in.readString()),
                    in.readString()
            );
        }

        @Override
        public AutoValue_Source[] newArray(int size) {
            return new AutoValue_Source[size];
        }
    };

}
