/*
 * Gson-mapped AutoValue reply listing paste classes; ExtractPasteClasses keeps only pasterTypes
 * and throws with message when isSuccess is false.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PasteClassResponse {
    public static TypeAdapter<PasteClassResponse> typeAdapter(Gson gson) {
        return new AutoValue_PasteClassResponse.GsonTypeAdapter(gson);
    }

    public abstract boolean isSuccess();

    @SerializedName("paster_types")
    public abstract List<PasteClass> pasterTypes();

    @SerializedName("last_id")
    public abstract long lastId();

    /**
     * May be null, in which case the thrown error carries a null message.
     */
    @Nullable
    public abstract String message();
}
