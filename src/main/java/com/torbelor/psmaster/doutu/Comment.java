/*
 * Read-only shape of one comment: commenter, publish time, emotion GIFs with their sizes, like
 * count and liked flag, content, state, id, and child replies with their count. Annotated getters
 * bind to the names given in SerializedName.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Comment {

    @SerializedName("commenter_info")
    public abstract User getCommenterInfo();

    @SerializedName("publish_time")
    public abstract long getPublishTime();

    @SerializedName("emotions_gif")
    public abstract List<EmotionGif> getEmotionsGif();

    @SerializedName("like_num")
    public abstract int getLikeNum();

    @SerializedName("is_like")
    public abstract boolean isLike();

    @SerializedName("emotions_size")
    public abstract List<EmotionSize> getEmotionsSize();

    public abstract String getContent();

    /**
     * May be null, so callers must check before iterating replies.
     */
    @SerializedName("child_comment")
    @Nullable
    public abstract List<Reply> getChildComments();

    public abstract int getState();

    @SerializedName("child_comment_count")
    public abstract int getChildCommentCount();

    public abstract long getCommentId();
}
