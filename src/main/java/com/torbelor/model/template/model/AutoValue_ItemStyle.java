/*
 * Parcelable form of an item style. Three strings and one nullable Integer are written in a fixed
 * order, and CREATOR reads them back in that order.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ItemStyle extends $AutoValue_ItemStyle {

    public static final Parcelable.Creator<AutoValue_ItemStyle> CREATOR = new Parcelable.Creator<AutoValue_ItemStyle>() {
        @Override
        public AutoValue_ItemStyle createFromParcel(Parcel in) {
            // Order must match writeToParcel. layer may be null, so it travels as a boxed value.
            return new AutoValue_ItemStyle(in.readString(), in.readString(), in.readString(), (Integer) in.readValue(Integer.class.getClassLoader()));
        }

        @Override
        public AutoValue_ItemStyle[] newArray(int size) {
            return new AutoValue_ItemStyle[size];
        }
    };

    /**
     * The arguments arrive in the order CREATOR reads them from the parcel.
     */
    AutoValue_ItemStyle(String textColor, String borderColor, String text, Integer layer) {
        super(textColor, borderColor, text, layer);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(textColor());
        dest.writeString(borderColor());
        dest.writeString(fontName());
        // writeValue tags the value with its type, and readValue with the Integer loader reverses
        // it, null included; a plain writeInt could not carry null.
        dest.writeValue(backgroundColor());
    }

    /**
     * Returns 0 because nothing special such as a file descriptor is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
