/*
 * Immutable value type for a post. content and title must be non-null or the constructor throws
 * NullPointerException, and emotionGifs may be null; the counts, id, flags and time are stored as
 * given. getId returns postId and getCreateTime returns time. equals matches any PostInfo on all
 * nine values and compares emotionGifs null-safely. hashCode mixes the values in the same order,
 * folding each long into 32 bits and using 1231 or 1237 for each boolean.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_PostInfo extends PostInfo {

  private final int commentNum;
  private final String content;
  private final int likeCount;
  private final long postId;
  private final boolean isEssence;
  private final boolean isLike;
  private final long time;
  private final String title;
  private final List<EmotionGif> emotionGifs;

  $AutoValue_PostInfo(
      int commentNum,
      String content,
      int likeCount,
      long postId,
      boolean isEssence,
      boolean isLike,
      long time,
      String title,
      @Nullable List<EmotionGif> emotionGifs) {
    this.commentNum = commentNum;
    // Checks are interleaved with the assignments, so a null content fails before title is
    // checked.
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    this.likeCount = likeCount;
    this.postId = postId;
    this.isEssence = isEssence;
    this.isLike = isLike;
    this.time = time;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    // Stored as given, possibly null.
    this.emotionGifs = emotionGifs;
  }

  @SerializedName(value = "comment_num")
  @Override
  public int getCommentNum() {
    return commentNum;
  }

  @Override
  public String getContent() {
    return content;
  }

  @SerializedName(value = "emotions_gif")
  @Nullable
  @Override
  public List<EmotionGif> getEmotionsGif() {
    // Returns null when the constructor received null.
    return emotionGifs;
  }

  @Override
  public long getCreateTime() {
    return time;
  }

  @SerializedName(value = "is_essence")
  @Override
  public boolean isEssence() {
    return isEssence;
  }

  @SerializedName(value = "is_like")
  @Override
  public boolean isLike() {
    return isLike;
  }

  @SerializedName(value = "like_count")
  @Override
  public int getLikeCount() {
    return likeCount;
  }

  @Override
  public long getId() {
    return postId;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    // toString labels postId as id.
    return "PostInfo{"
        + "commentNum=" + commentNum
        + ", content=" + content
        + ", likeCount=" + likeCount
        + ", id=" + postId
        + ", isEssence=" + isEssence
        + ", isLike=" + isLike
        + ", time=" + time
        + ", title=" + title
        + ", emotionGifs=" + emotionGifs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PostInfo) {
      PostInfo that = (PostInfo) o;
      // Compares against the other side's accessors, so equality holds across any PostInfo
      // implementations with the same values.
      return (this.commentNum == that.getCommentNum())
          && (this.content.equals(that.getContent()))
          && (this.likeCount == that.getLikeCount())
          && (this.postId == that.getId())
          && (this.isEssence == that.isEssence())
          && (this.isLike == that.isLike())
          && (this.time == that.getCreateTime())
          && (this.title.equals(that.getTitle()))
          && (this.emotionGifs == null ? that.getEmotionsGif() == null : this.emotionGifs.equals(that.getEmotionsGif()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= commentNum;
    h *= 1000003;
    h ^= content.hashCode();
    h *= 1000003;
    h ^= likeCount;
    h *= 1000003;
    h ^= (postId >>> 32) ^ postId;
    h *= 1000003;
    h ^= isEssence ? 1231 : 1237;
    h *= 1000003;
    h ^= isLike ? 1231 : 1237;
    h *= 1000003;
    // Folds time like postId: its high 32 bits are XORed into the low ones, then the compound
    // assignment narrows the result to int.
    h ^= (time >>> 32) ^ time;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    // A null gif list contributes 0, matching equals, which treats two null lists as equal.
    h ^= (emotionGifs == null) ? 0 : emotionGifs.hashCode();
    return h;
  }

}
