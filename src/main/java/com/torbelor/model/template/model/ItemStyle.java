/*
 * Optional styling for a template item: a font name, text and border colours as strings, and a
 * background colour as an Integer. All four fields are nullable, so callers check each one before
 * use.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ItemStyle implements Parcelable {
    @Nullable
    public abstract String fontName();

    @Nullable
    @SerializedName("text_color")
    public abstract String textColor();

    @Nullable
    @SerializedName("border_color")
    public abstract String borderColor();

    @Nullable
    public abstract Integer backgroundColor();

    public static TypeAdapter<ItemStyle> typeAdapter(Gson gson) {
        return new $AutoValue_ItemStyle.GsonTypeAdapter(gson);
    }
}
