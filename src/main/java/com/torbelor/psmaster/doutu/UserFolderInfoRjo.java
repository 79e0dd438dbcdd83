/*
 * Gson-mapped summary of a user folder: counters, owner, thumbnail URLs, whether comments are on,
 * and whether the viewer follows it. snake_case keys map through @SerializedName, and ufid and
 * thumbs match keys of their own names. The class has no setters, only read-only getters.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class UserFolderInfoRjo extends RtNetworkEvent {

    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("follow_count")
    private int followCount;
    @SerializedName("share_count")
    private int shareCount;
    private int ufid;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("view_count")
    private int viewCount;
    /**
     * Stays null when the JSON has no thumbs key, so callers of getThumbs must handle null.
     */
    private List<String> thumbs;
    @SerializedName("comment_on")
    private boolean commentOn;
    @SerializedName("is_followed")
    private boolean isFollowed;

    public int getCommentCount() {
        return commentCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    public int getUfid() {
        return ufid;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isCommentOn() {
        return commentOn;
    }

    public boolean isFollowed() {
        return isFollowed;
    }
}
