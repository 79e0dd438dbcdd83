package com.torbelor.model.ad;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Chat ad payload; only rt is non-null, and the other fields may be absent.
 */
public abstract class ChatAdResponse {
    public abstract boolean isRt();

    @Nullable
    public abstract String getMessage();

    @Nullable
    public abstract String getEmotion();

    /**
     * Maps the JSON key "switch", which cannot be a Java identifier.
     */
    @SerializedName("switch")
    @Nullable
    public abstract String getAdSwitch();

    @Nullable
    public abstract String getDownload();

    /**
     * The ad data is usable when the server answered rt true.
     */
    public boolean isDataValid() {
        return isRt();
    }

    @Nullable
    public String getErrorInfo() {
        return getMessage();
    }

    /**
     * The promoted app's install package, from the key "download".
     */
    @Nullable
    public String getApkUrl() {
        return getDownload();
    }

    /**
     * The ad image, from the key "emotion".
     */
    @Nullable
    public String getImageUri() {
        return getEmotion();
    }

    public static TypeAdapter<ChatAdResponse> typeAdapter(Gson gson) {
        return new AutoValue_ChatAdResponse.GsonTypeAdapter(gson);
    }
}
