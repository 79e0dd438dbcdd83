/*
 * Immutable value type for a comment. The constructor stores every field once and rejects a null
 * user, content, pics or emotionSizes with a NullPointerException that names the field;
 * childComments may be null. Accessors return the stored references. equals and hashCode cover all
 * eleven fields, so two comments are equal only when each one matches.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_Comment extends Comment {

  private final long commentId;
  private final User user;
  private final String content;
  private final List<EmotionGif> pics;
  private final List<EmotionSize> emotionSizes;
  private final int likeNum;
  private final int floor;
  private final boolean isLike;
  private final long publishTime;
  private final int childCommentCount;
  private final List<Reply> childComments;

  $AutoValue_Comment(
      long commentId,
      User user,
      String content,
      List<EmotionGif> pics,
      List<EmotionSize> emotionSizes,
      int likeNum,
      int floor,
      boolean isLike,
      long publishTime,
      int childCommentCount,
      @Nullable List<Reply> childComments) {
    this.commentId = commentId;
    // The null checks run in field order, so the first null argument met is the one reported.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    if (pics == null) {
      throw new NullPointerException("Null pics");
    }
    this.pics = pics;
    if (emotionSizes == null) {
      throw new NullPointerException("Null emotionSizes");
    }
    this.emotionSizes = emotionSizes;
    this.likeNum = likeNum;
    this.floor = floor;
    this.isLike = isLike;
    this.publishTime = publishTime;
    this.childCommentCount = childCommentCount;
    // Kept as given and possibly null; equals and hashCode handle null for this field alone.
    this.childComments = childComments;
  }

  @SerializedName(value = "child_comment_count")
  @Override
  public int getChildCommentCount() {
    return childCommentCount;
  }

  @SerializedName(value = "child_comment")
  @Nullable
  @Override
  public List<Reply> getChildComments() {
    return childComments;
  }

  @Override
  public String getContent() {
    return content;
  }

  @SerializedName(value = "emotions_size")
  @Override
  public List<EmotionSize> getEmotionsSize() {
    return emotionSizes;
  }

  /**
   * Returns the floor value passed to the constructor.
   */
  @Override
  public int getState() {
    return floor;
  }

  @Override
  public long getCommentId() {
    return commentId;
  }

  @SerializedName(value = "is_like")
  @Override
  public boolean isLike() {
    return isLike;
  }

  @SerializedName(value = "like_num")
  @Override
  public int getLikeNum() {
    return likeNum;
  }

  @SerializedName(value = "emotions_gif")
  @Override
  public List<EmotionGif> getEmotionsGif() {
    return pics;
  }

  @SerializedName(value = "publish_time")
  @Override
  public long getPublishTime() {
    return publishTime;
  }

  @SerializedName(value = "commenter_info")
  @Override
  public User getCommenterInfo() {
    return user;
  }

  @Override
  public String toString() {
    // The labels id and time differ from the accessor names getCommentId and getPublishTime.
    return "Comment{"
        + "id=" + commentId
        + ", user=" + user
        + ", content=" + content
        + ", pics=" + pics
        + ", emotionSizes=" + emotionSizes
        + ", likeNum=" + likeNum
        + ", floor=" + floor
        + ", isLike=" + isLike
        + ", time=" + publishTime
        + ", childCommentCount=" + childCommentCount
        + ", childComments=" + childComments
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Comment and reads the other side through its accessors, so equality does not
    // depend on the concrete class.
    if (o instanceof Comment) {
      Comment that = (Comment) o;
      // Primitives compare with == and objects with equals; childComments counts as equal when
      // both sides are null.
      return (this.commentId == that.getCommentId())
          && (this.user.equals(that.getCommenterInfo()))
          && (this.content.equals(that.getContent()))
          && (this.pics.equals(that.getEmotionsGif()))
          && (this.emotionSizes.equals(that.getEmotionsSize()))
          && (this.likeNum == that.getLikeNum())
          && (this.floor == that.getState())
          && (this.isLike == that.isLike())
          && (this.publishTime == that.getPublishTime())
          && (this.childCommentCount == that.getChildCommentCount())
          && (this.childComments == null ? that.getChildComments() == null : this.childComments.equals(that.getChildComments()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, in field order; booleans use
    // 1231 or 1237 and a null list uses 0.
    int h = 1;
    h *= 1000003;
    // A long is folded by XORing its high 32 bits into the low ones, and the compound ^= keeps
    // only the low 32 bits. Example: commentId 5 has zero high bits and contributes 5.
    h ^= (commentId >>> 32) ^ commentId;
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= content.hashCode();
    h *= 1000003;
    h ^= pics.hashCode();
    h *= 1000003;
    h ^= emotionSizes.hashCode();
    h *= 1000003;
    h ^= likeNum;
    h *= 1000003;
    h ^= floor;
    h *= 1000003;
    h ^= isLike ? 1231 : 1237;
    h *= 1000003;
    h ^= (publishTime >>> 32) ^ publishTime;
    h *= 1000003;
    h ^= childCommentCount;
    h *= 1000003;
    h ^= (childComments == null) ? 0 : childComments.hashCode();
    return h;
  }

}
