/*
 * Parcels a template item. writeToParcel emits its type, its list of positions and its style, and
 * CREATOR reads them back in that order into the constructor. The positions list is read with
 * ItemPosition's class loader and the style with ItemStyle's, so their Parcelable classes can be
 * found when the item is rebuilt. Keep both sides in the same order.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_TemplateItem extends $AutoValue_TemplateItem {

    public static final Parcelable.Creator<AutoValue_TemplateItem> CREATOR = new Parcelable.Creator<AutoValue_TemplateItem>() {
        @Override
        public AutoValue_TemplateItem createFromParcel(Parcel in) {
            return new AutoValue_TemplateItem(in.readInt(), in.readArrayList(ItemPosition.class.getClassLoader()), (ItemStyle) in.readParcelable(ItemStyle.class.getClassLoader()));
        }

        @Override
        public AutoValue_TemplateItem[] newArray(int size) {
            return new AutoValue_TemplateItem[size];
        }
    };

    AutoValue_TemplateItem(int type, List<ItemPosition> itemPositions, ItemStyle itemStyle) {
        super(type, itemPositions, itemStyle);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type());
        dest.writeList(positions());
        dest.writeParcelable(style(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
