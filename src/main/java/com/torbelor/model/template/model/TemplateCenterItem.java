/*
 * Raw template entry as parsed by Gson, with most text and cover fields nullable.
 * DiscoverTemplate.from copies it into a Parcelable form, narrowing createTime to int and kind to
 * byte.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class TemplateCenterItem {
    @SerializedName("use_times")
    public abstract int useTimes();

    @SerializedName("recommend_id")
    public abstract long recommendId();

    /**
     * Kept as a long here; only its low 32 bits survive in DiscoverTemplate.sortOrder.
     */
    public abstract long createTime();

    public abstract int kind();

    @SerializedName("author_name")
    @Nullable
    public abstract String authorName();

    @SerializedName("author_avatar")
    @Nullable
    public abstract String authorAvatar();

    @Nullable
    public abstract Cover cover();

    @Nullable
    public abstract String thumbnail();

    @Nullable
    public abstract String title();

    @SerializedName("audio_name")
    @Nullable
    public abstract String audioName();

    public static TypeAdapter<TemplateCenterItem> typeAdapter(Gson gson) {
        return new AutoValue_TemplateCenterItem.GsonTypeAdapter(gson);
    }
}
