/*
 * Gson-mapped AutoValue description of one paste item within a section.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PasteItem {
    public static TypeAdapter<PasteItem> typeAdapter(Gson gson) {
        return new AutoValue_PasteItem.GsonTypeAdapter(gson);
    }

    public abstract long getId();

    public abstract String getImageUrl();

    /**
     * Title, border color, color and label may be absent; the two URLs are not marked nullable, so
     * AutoValue's constructor rejects a null for them.
     */
    @Nullable
    public abstract String getTitle();

    @SerializedName("border_color")
    @Nullable
    public abstract String getBorderColor();

    @SerializedName("color")
    @Nullable
    public abstract String getColor();

    public abstract String getPreviewUrl();

    @Nullable
    public abstract String getLabel();
}
