/*
 * Immutable AutoValue model of a response listing emotion folders. Gson reads it through the
 * adapter that typeAdapter returns. JSON keys search_time and last_id map to searchTime and
 * lastId. folders, lastId and message may be null; the boxed Long lets an absent last_id stay
 * null.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@AutoValue
@NotProguard
public abstract class SpecialEmotionPackResponse {
    public abstract boolean rt();

    @SerializedName("search_time")
    public abstract long searchTime();

    @Nullable
    public abstract List<EmotionFolder> folders();

    public abstract int total();

    @SerializedName("last_id")
    @Nullable
    public abstract Long lastId();

    @Nullable
    public abstract String message();

    public static TypeAdapter<SpecialEmotionPackResponse> typeAdapter(Gson gson) {
        return new AutoValue_SpecialEmotionPackResponse.GsonTypeAdapter(gson);
    }
}
