/*
 * Parcels a template. writeToParcel emits duration, title, the item list, name and the frame-info
 * list, and CREATOR reads them back in the same order. The item list is read with TemplateItem's
 * class loader so its Parcelable elements can be rebuilt. Any change to the order must be made on
 * both sides.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Template extends $AutoValue_Template {

    public static final Parcelable.Creator<AutoValue_Template> CREATOR = new Parcelable.Creator<AutoValue_Template>() {
        @Override
        public AutoValue_Template createFromParcel(Parcel in) {
            return new AutoValue_Template(in.readLong(), in.readString(), in.readArrayList(TemplateItem.class.getClassLoader()), in.readString(), in.readArrayList(Integer.class.getClassLoader()));
        }

        @Override
        public AutoValue_Template[] newArray(int size) {
            return new AutoValue_Template[size];
        }
    };

    AutoValue_Template(long duration, String title, List<TemplateItem> items, String name, List<List<Integer>> frameInfo) {
        super(duration, title, items, name, frameInfo);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(duration());
        dest.writeString(title());
        dest.writeList(items());
        dest.writeString(name());
        dest.writeList(frameInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
