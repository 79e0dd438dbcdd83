/*
 * Describes a comment with its author, time, text fields, reply list, and like and reply counters;
 * it is read from JSON through Gson and can be passed as a Parcelable. The with methods never
 * change an instance. Each one copies it through toBuilder, replaces one counter or flag and
 * builds a new Comment.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.model.account.User;

import java.util.List;

public abstract class Comment implements Parcelable {
    public abstract long id();

    public abstract User user();

    public abstract long createTime();

    @Nullable
    public abstract String content();

    @Nullable
    public abstract String text();

    @Nullable
    @SerializedName("thumb_image")
    public abstract String thumbImage();

    @SerializedName("comment_number")
    public abstract int commentNumber();

    @Nullable
    public abstract List<Comment> replies();

    @SerializedName("like_times")
    public abstract int likeTimes();

    public abstract boolean liked();

    /**
     * There are no parameters for replies or the like count; those slots are filled with fixed
     * values in the constructor call.
     */
    public static Comment create(long id,
                                 User user,
                                 long createTime,
                                 String content,
                                 String thumbImage,
                                 int commentNumber,
                                 boolean liked) {
        return new AutoValue_Comment(id, user, createTime, content, thumbImage, thumbImage, commentNumber, liked, null, 0);
    }

    /**
     * Returns a copy, so use the result; the receiver keeps its old liked flag.
     */
    public Comment withLiked(boolean liked) {
        return toBuilder().setLiked(liked).build();
    }

    public Comment withLikeTimes(int likeTimes) {
        return toBuilder().setLikeTimes(likeTimes).build();
    }

    public Comment withCommentNumber(int commentNumber) {
        return toBuilder().setCommentNumber(commentNumber).build();
    }

    public static TypeAdapter<Comment> typeAdapter(Gson gson) {
        return new $AutoValue_Comment.GsonTypeAdapter(gson);
    }

    /**
     * Package-private, so code outside this package changes a Comment only through the with
     * methods.
     */
    abstract Builder toBuilder();

    /**
     * Only the liked flag, the like count and the reply count can be replaced through it.
     */
    public abstract static class Builder {
        public abstract Comment.Builder setLiked(boolean liked);

        public abstract Comment.Builder setLikeTimes(int likeTimes);

        public abstract Comment.Builder setCommentNumber(int commentNumber);

        public abstract Comment build();
    }
}
