/*
 * Holds a template summary: use count, recommendation id, sort key, kind, author, cover,
 * thumbnail, title and audio name. It is built either by Gson through typeAdapter or by copying a
 * TemplateCenterItem in from, and it can be passed as a Parcelable.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class DiscoverTemplate implements Parcelable {
    @SerializedName("use_times")
    public abstract int useTimes();

    @SerializedName("recommend_id")
    public abstract long recommendId();

    /**
     * When built by from, a creation time outside the int range wraps; for example, 4294967297L
     * becomes 1.
     */
    public abstract int sortOrder();

    /**
     * Only the low 8 bits of the source kind survive, so a kind of 300 becomes 44.
     */
    public abstract byte kind();

    @SerializedName("author_name")
    public abstract String authorName();

    @SerializedName("author_avatar")
    public abstract String authorAvatar();

    public abstract Cover cover();

    public abstract String thumbnail();

    public abstract String title();

    @SerializedName("audio_name")
    public abstract String audioName();

    public static TypeAdapter<DiscoverTemplate> typeAdapter(Gson gson) {
        return new $AutoValue_DiscoverTemplate.GsonTypeAdapter(gson);
    }

    /**
     * sortOrder takes createTime narrowed to int, which keeps only its low 32 bits. kind keeps the
     * source item's kind, narrowed to a byte.
     */
    public static DiscoverTemplate from(TemplateCenterItem templateCenterItem) {
        return new AutoValue_DiscoverTemplate(
                templateCenterItem.useTimes(),
                templateCenterItem.recommendId(),
                (int) templateCenterItem.createTime(),
                (byte) templateCenterItem.kind(),
                templateCenterItem.authorName(),
                templateCenterItem.authorAvatar(),
                templateCenterItem.cover(),
                templateCenterItem.thumbnail(),
                templateCenterItem.title(),
                templateCenterItem.audioName()
                );
    }
}
