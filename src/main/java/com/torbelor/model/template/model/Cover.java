/*
 * Holds a template cover: picture, video and thumbnail strings plus width and height.
 * SerializedName declares the JSON names effect_pic, effect_video and effect_thumb, and
 * typeAdapter supplies the Gson adapter.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Cover implements Parcelable {
    @SerializedName("effect_pic")
    public abstract String effectPic();

    @SerializedName("effect_video")
    public abstract String effectVideo();

    @SerializedName("effect_thumb")
    public abstract String effectThumb();

    public abstract int width();

    public abstract int height();

    public static TypeAdapter<Cover> typeAdapter(Gson gson) {
        return new $AutoValue_Cover.GsonTypeAdapter(gson);
    }
}
