/*
 * Describes a message with a timestamp, a user and a recommend id, plus an optional Comment,
 * content and image. typeAdapter returns a fresh AutoValue_Message adapter, which the Gson adapter
 * factory uses for Message types.
 */
package com.torbelor.model.message;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;

public abstract class Message {
    public static TypeAdapter<Message> typeAdapter(Gson gson) {
        return new AutoValue_Message.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract Comment getComment();

    public abstract long getTimestamp();

    public abstract User getUser();

    @Nullable
    public abstract String getContent();

    @Nullable
    public abstract String getImage();

    @SerializedName("recommend_id")
    public abstract long getRecommendId();
}
