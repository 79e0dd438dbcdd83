package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;

abstract class EmotionGif {
    public abstract String getUrl();
    public abstract String getThumb();


    /**
     * Gson maps the JSON name is_gif to this flag.
     */
    @SerializedName("is_gif")
    public abstract boolean isGif();
}
