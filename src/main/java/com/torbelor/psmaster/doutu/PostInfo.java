package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** 帖子信息 */
abstract class PostInfo {

    /** 帖子的 ID */
    public abstract long getId();

    /** 表情标题 */
    public abstract String getTitle();

    /** 表情描述 */
    public abstract String getContent();

    /** 是否加精 */
    @SerializedName("is_essence")
    public abstract boolean isEssence();

    /** 评论数 */
    @SerializedName("comment_num")
    public abstract int getCommentNum();

    /** 表情图片列表 */
    @SerializedName("emotions_gif")
    @Nullable
    public abstract List<EmotionGif> getEmotionsGif();

    /** 创建时间 */
    public abstract long getCreateTime();

    /** 用户是否点赞 */
    @SerializedName("is_like")
    public abstract boolean isLike();

    /** 赞的数量 */
    @SerializedName("like_count")
    public abstract int getLikeCount();
}
