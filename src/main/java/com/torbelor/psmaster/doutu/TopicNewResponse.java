/*
 * Gson mapping of a topic detail response, declared as abstract getters for a subclass to
 * implement. Their SerializedName values give the JSON keys, such as "comment_list" for
 * getCommentList, while getMessage, isRt and isBaned carry no annotation. The Nullable getters may
 * return null when their key is absent; the primitive ones cannot.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class TopicNewResponse {
    @Nullable
    public abstract String getMessage();

    @Nullable
    @SerializedName(value = "comment_list")
    public abstract List<Comment> getCommentList();

    @Nullable
    @SerializedName(value = "hot_list")
    public abstract List<Comment> getHotList();

    @Nullable
    @SerializedName(value = "owner_info")
    public abstract OwnerInfo getOwnerInfo();

    @Nullable
    @SerializedName(value = "post_info")
    public abstract PostInfo getPostInfo();

    @Nullable
    @SerializedName(value = "theme_title")
    public abstract String getThemeTitle();

    @SerializedName(value = "theme_id")
    public abstract long getThemeId();

    @SerializedName(value = "last_id")
    public abstract long getLastId();

    @SerializedName(value = "_privilege")
    public abstract long getPrivilege();

    @SerializedName(value = "left_time")
    public abstract long getLeftTime();

    @SerializedName(value = "is_followed")
    public abstract boolean isFollowed();

    public abstract boolean isRt();
    public abstract boolean isBaned();
}
