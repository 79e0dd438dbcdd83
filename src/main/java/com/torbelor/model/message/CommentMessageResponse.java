/*
 * One page of comment messages with the shared reply fields. Gson reads it through the adapter
 * that typeAdapter returns. last_id is kept for asking for the next page.
 */
package com.torbelor.model.message;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 一页评论消息，last_id 用于取下一页
 */
public abstract class CommentMessageResponse {
    public static TypeAdapter<CommentMessageResponse> typeAdapter(Gson gson) {
        return new AutoValue_CommentMessageResponse.GsonTypeAdapter(gson);
    }

    /**
     * Read from the JSON key rt.
     */
    public abstract boolean isSuccess();

    /**
     * A boxed Long, so a page without last_id can be null.
     */
    @SerializedName("last_id")
    @Nullable
    public abstract Long getLastId();

    @Nullable
    public abstract String message();

    @SerializedName("error_code")
    public abstract int getErrorCode();

    /**
     * Not marked nullable, unlike lastId and message.
     */
    public abstract List<CommentMessage> getMessages();
}
