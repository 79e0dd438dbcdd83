/*
 * Value type for a response holding an rt flag, an optional message and a list of texts;
 * typeAdapter gives Gson the adapter that reads and writes it.
 */
package com.torbelor.model.ps.textpaste;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class HotTextResponse {
    public abstract boolean getRt();

    @Nullable
    public abstract String getMessage();

    public abstract List<String> getTexts();

    public static TypeAdapter<HotTextResponse> typeAdapter(Gson gson) {
        return new AutoValue_HotTextResponse.GsonTypeAdapter(gson);
    }
}
