/*
 * Packs an item position into an Android Parcel and back. writeToParcel emits x, y, width, height
 * and angle as floats, then start and end as ints. CREATOR reads the same seven values in that
 * order into the constructor. The two methods stay paired: moving one write without its matching
 * read would shift every value that follows it.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ItemPosition extends $AutoValue_ItemPosition {

    public static final Parcelable.Creator<AutoValue_ItemPosition> CREATOR = new Parcelable.Creator<AutoValue_ItemPosition>() {
        @Override
        public AutoValue_ItemPosition createFromParcel(Parcel in) {
            return new AutoValue_ItemPosition(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(), in.readInt(), in.readInt());
        }

        @Override
        public AutoValue_ItemPosition[] newArray(int size) {
            return new AutoValue_ItemPosition[size];
        }
    };

    AutoValue_ItemPosition(float x, float y, float width, float height, float angle, int start, int end) {
        super(x, y, width, height, angle, start, end);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(getX());
        dest.writeFloat(getY());
        dest.writeFloat(getWidth());
        dest.writeFloat(getHeight());
        dest.writeFloat(getAngle());
        dest.writeInt(getStart());
        dest.writeInt(getEnd());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
