/*
 * Lets a discover template travel as an Android Parcel. writeToParcel flattens the ten properties
 * in a fixed order, and CREATOR rebuilds an instance by reading them back in that same order into
 * the package-private constructor, which passes them to the superclass. A Parcel carries no field
 * names, so any property that is added or moved must change on both sides at once. Otherwise every
 * later value lands in the wrong field.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DiscoverTemplate extends $AutoValue_DiscoverTemplate {

    public static final Parcelable.Creator<AutoValue_DiscoverTemplate> CREATOR = new Parcelable.Creator<AutoValue_DiscoverTemplate>() {
        @Override
        public AutoValue_DiscoverTemplate createFromParcel(Parcel in) {
            // Cover is read with its own class loader so that its concrete Parcelable class can be
            // found when the object is rebuilt.
            return new AutoValue_DiscoverTemplate(in.readInt(), in.readLong(), in.readInt(), in.readByte(), in.readString(), in.readString(), (Cover) in.readParcelable(Cover.class.getClassLoader()), in.readString(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_DiscoverTemplate[] newArray(int size) {
            return new AutoValue_DiscoverTemplate[size];
        }
    };

    AutoValue_DiscoverTemplate(int useTimes, long recommendId, int sortOrder, byte kind, String authorName, String authorAvatar, Cover cover, String thumbnail, String title, String audioName) {
        super(useTimes, recommendId, sortOrder, kind, authorName, authorAvatar, cover, thumbnail, title, audioName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(useTimes());
        dest.writeLong(recommendId());
        dest.writeInt(sortOrder());
        dest.writeInt(kind());
        dest.writeString(authorName());
        dest.writeString(authorAvatar());
        dest.writeParcelable(cover(), flags);
        dest.writeString(thumbnail());
        dest.writeString(title());
        dest.writeString(audioName());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
