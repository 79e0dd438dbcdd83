/*
 * Gson maps a user folder's detail response onto this class: counters, owner, follow state, and a
 * page of emotions with a total. @SerializedName ties snake_case JSON keys to fields. ufid,
 * emotions and total carry no annotation, so under Gson's default naming they match keys of their
 * own names. The getters only expose the private fields.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class UserFolderDetailRjo extends RtNetworkEvent {

    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("follow_count")
    private int followCount;
    @SerializedName("share_count")
    private int shareCount;
    /**
     * Held as a long here, while UserFolderInfoRjo holds ufid as an int.
     */
    private long ufid;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("view_count")
    private int viewCount;
    @SerializedName("is_followed")
    private boolean isFollowed;
    public List<EmotionFetchRjo.Emotion> emotions;
    public int total;

    public int getCommentCount() {
        return commentCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public long getUfid() {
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

    public boolean isFollowed() {
        return isFollowed;
    }
}
