/*
 * Gson-mapped page of paste items; ExtractPasteClassPage turns a successful one into a
 * PasteClassPage built from pasters and throws with message otherwise.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PasteItemListResponse {
    public static TypeAdapter<PasteItemListResponse> typeAdapter(Gson gson) {
        return new AutoValue_PasteItemListResponse.GsonTypeAdapter(gson);
    }

    public abstract boolean isSuccess();

    @SerializedName("pasters")
    public abstract List<PasteItem> pasters();

    /**
     * Parsed from last_id but not carried into the PasteClassPage.
     */
    @SerializedName("last_id")
    public abstract long lastId();

    /**
     * Null unless the server sends one. It becomes the JalvitiaServerError message on failure.
     */
    @Nullable
    public abstract String message();
}
