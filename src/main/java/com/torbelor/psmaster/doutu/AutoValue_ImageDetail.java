/*
 * Makes the image-detail value Parcelable so it can travel in an Android Parcel: writeToParcel
 * flattens the text, user, source and send info in a fixed order, and CREATOR rebuilds an instance
 * by reading them back in that same order.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ImageDetail extends $AutoValue_ImageDetail {

    AutoValue_ImageDetail(
            String text,
            User2 user,
            Source source,
            OutSendInfo sendInfo) {
        super(text, user, source, sendInfo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in createFromParcel; swapping two lines
        // would hand each field bytes meant for another.
        dest.writeString(getText());
        dest.writeParcelable(getUser(), flags);
        dest.writeParcelable(getSource(), flags);
        dest.writeParcelable(getSendInfo(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_ImageDetail> CREATOR
            = new Parcelable.Creator<AutoValue_ImageDetail>() {
        @Override
        public AutoValue_ImageDetail createFromParcel(Parcel in) {
            // Each nested object is read with its own class's loader so the Parcel can find and
            // instantiate that type.
            return new AutoValue_ImageDetail(
                    in.readString(),
                    in.<User2>readParcelable(User2.class.getClassLoader()),
                    in.<Source>readParcelable(Source.class.getClassLoader()),
                    in.<OutSendInfo>readParcelable(OutSendInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_ImageDetail[] newArray(int size) {
            return new AutoValue_ImageDetail[size];
        }
    };

}
