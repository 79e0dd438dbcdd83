/*
 * Immutable response value for one topic: theme id, title and follow state, a last id, remaining
 * time, ban and privilege values, an rt flag and message, the post info, the hot and regular
 * comment lists, and the owner info. Accessors return the stored values as they are, and the
 * SerializedName annotations on them give the snake_case JSON keys. equals, hashCode and toString
 * each cover all thirteen values, so all three must be extended together whenever a value is
 * added.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_TopicNewResponse extends TopicNewResponse {
  private final long themeId;

  private final boolean isFollowed;

  private final String themeTitle;

  private final long lastId;

  private final long leftTime;

  private final boolean baned;

  private final long privilege;

  private final boolean rt;

  private final String message;

  private final PostInfo postInfo;

  private final List<Comment> hotList;

  private final List<Comment> commentList;

  private final OwnerInfo ownerInfo;

  /**
   * The six reference values may be null and are kept by reference, so later changes to the passed
   * comment lists show through the getters.
   */
  $AutoValue_TopicNewResponse(
      long themeId,
      boolean isFollowed,
      @Nullable String themeTitle,
      long lastId,
      long leftTime,
      boolean baned,
      long privilege,
      boolean rt,
      @Nullable String message,
      @Nullable PostInfo postInfo,
      @Nullable List<Comment> hotList,
      @Nullable List<Comment> commentList,
      @Nullable OwnerInfo ownerInfo) {
    this.themeId = themeId;
    this.isFollowed = isFollowed;
    this.themeTitle = themeTitle;
    this.lastId = lastId;
    this.leftTime = leftTime;
    this.baned = baned;
    this.privilege = privilege;
    this.rt = rt;
    this.message = message;
    this.postInfo = postInfo;
    this.hotList = hotList;
    this.commentList = commentList;
    this.ownerInfo = ownerInfo;
  }

  @SerializedName("theme_id")
  @Override
  public long getThemeId() {
    return themeId;
  }

  @SerializedName("is_followed")
  @Override
  public boolean isFollowed() {
    return isFollowed;
  }

  @SerializedName("theme_title")
  @Nullable
  @Override
  public String getThemeTitle() {
    return themeTitle;
  }

  @SerializedName("last_id")
  @Override
  public long getLastId() {
    return lastId;
  }

  @SerializedName("left_time")
  @Override
  public long getLeftTime() {
    return leftTime;
  }

  /**
   * isBaned, isRt and getMessage carry no SerializedName, so no key is renamed for them here.
   */
  @Override
  public boolean isBaned() {
    return baned;
  }

  /**
   * This JSON key begins with an underscore, unlike every other key in this class.
   */
  @SerializedName("_privilege")
  @Override
  public long getPrivilege() {
    return privilege;
  }

  @Override
  public boolean isRt() {
    return rt;
  }

  @Nullable
  @Override
  public String getMessage() {
    return message;
  }

  @SerializedName("post_info")
  @Nullable
  @Override
  public PostInfo getPostInfo() {
    return postInfo;
  }

  @SerializedName("hot_list")
  @Nullable
  @Override
  public List<Comment> getHotList() {
    return hotList;
  }

  @SerializedName("comment_list")
  @Nullable
  @Override
  public List<Comment> getCommentList() {
    return commentList;
  }

  @SerializedName("owner_info")
  @Nullable
  @Override
  public OwnerInfo getOwnerInfo() {
    return ownerInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TopicNewResponse) {
      TopicNewResponse that = (TopicNewResponse) o;
      // Each value is compared through the other object's getter, so another TopicNewResponse with
      // matching values counts as equal; nullable references use null-safe equals and the lists
      // compare element by element under List.equals.
      return ((this.themeId == that.getThemeId()))
           && ((this.isFollowed == that.isFollowed()))
           && ((this.themeTitle == null) ? (that.getThemeTitle() == null) : this.themeTitle.equals(that.getThemeTitle()))
           && ((this.lastId == that.getLastId()))
           && ((this.leftTime == that.getLeftTime()))
           && ((this.baned == that.isBaned()))
           && ((this.privilege == that.getPrivilege()))
           && ((this.rt == that.isRt()))
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.postInfo == null) ? (that.getPostInfo() == null) : this.postInfo.equals(that.getPostInfo()))
           && ((this.hotList == null) ? (that.getHotList() == null) : this.hotList.equals(that.getHotList()))
           && ((this.commentList == null) ? (that.getCommentList() == null) : this.commentList.equals(that.getCommentList()))
           && ((this.ownerInfo == null) ? (that.getOwnerInfo() == null) : this.ownerInfo.equals(that.getOwnerInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each value in declaration order, multiplies by 1000003 and then XORs in
    // that value's hash, so reordering the steps changes every hash code. Longs are folded as high
    // 32 bits XOR low bits, booleans become 1231 or 1237, and nulls contribute 0.
    int h = 1;
    h *= 1000003;
    h ^= (themeId >>> 32) ^ themeId;
    h *= 1000003;
    h ^= isFollowed ? 1231 : 1237;
    h *= 1000003;
    h ^= (themeTitle == null) ? 0 : this.themeTitle.hashCode();
    h *= 1000003;
    h ^= (lastId >>> 32) ^ lastId;
    h *= 1000003;
    h ^= (leftTime >>> 32) ^ leftTime;
    h *= 1000003;
    h ^= baned ? 1231 : 1237;
    h *= 1000003;
    h ^= (privilege >>> 32) ^ privilege;
    h *= 1000003;
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (postInfo == null) ? 0 : this.postInfo.hashCode();
    h *= 1000003;
    h ^= (hotList == null) ? 0 : this.hotList.hashCode();
    h *= 1000003;
    h ^= (commentList == null) ? 0 : this.commentList.hashCode();
    h *= 1000003;
    h ^= (ownerInfo == null) ? 0 : this.ownerInfo.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Nested values and lists print through their own toString, so the text grows with the size of
    // the comment lists.
    return "TopicNewResponse{"
         + "themeId=" + themeId + ", "
         + "isFollowed=" + isFollowed + ", "
         + "themeTitle=" + themeTitle + ", "
         + "lastId=" + lastId + ", "
         + "leftTime=" + leftTime + ", "
         + "baned=" + baned + ", "
         + "privilege=" + privilege + ", "
         + "rt=" + rt + ", "
         + "message=" + message + ", "
         + "postInfo=" + postInfo + ", "
         + "hotList=" + hotList + ", "
         + "commentList=" + commentList + ", "
         + "ownerInfo=" + ownerInfo
        + "}";
  }

}
