/*
 * Holds the eleven fields of a PBBSContent post as immutable values and builds value semantics on
 * them. Construction rejects null for each of the five reference fields. Getters carry the JSON
 * key names through SerializedName. equals, hashCode and toString walk the same fields in the same
 * order. Subclasses add Gson and Parcel support and only pass values through to this constructor.
 */
package com.torbelor.model.ps;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.account.User;

import java.util.List;

abstract class $$AutoValue_PBBSContent extends PBBSContent {

  private final long createTime;
  private final String qq;
  private final List<String> beforeEmotions;
  private final User owner;
  private final List<String> afterEmotions;
  private final long price;
  private final int id;
  private final int likeCount;
  private final boolean liked;
  private final String title;
  private final boolean needMoney;

  $$AutoValue_PBBSContent(
      long createTime,
      String qq,
      List<String> beforeEmotions,
      User owner,
      List<String> afterEmotions,
      long price,
      int id,
      int likeCount,
      boolean liked,
      String title,
      boolean needMoney) {
    // Primitive fields are stored without checks, so zero or negative price, id or likeCount pass
    // through. The reference fields are checked in the order qq, beforeEmotions, owner,
    // afterEmotions, title, and the first null one throws a NullPointerException naming it.
    this.createTime = createTime;
    if (qq == null) {
      throw new NullPointerException("Null qq");
    }
    this.qq = qq;
    if (beforeEmotions == null) {
      throw new NullPointerException("Null beforeEmotions");
    }
    this.beforeEmotions = beforeEmotions;
    if (owner == null) {
      throw new NullPointerException("Null owner");
    }
    this.owner = owner;
    if (afterEmotions == null) {
      throw new NullPointerException("Null afterEmotions");
    }
    this.afterEmotions = afterEmotions;
    this.price = price;
    this.id = id;
    this.likeCount = likeCount;
    this.liked = liked;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.needMoney = needMoney;
  }

  @SerializedName("create_time")
  @Override
  public long getCreateTime() {
    return createTime;
  }

  @SerializedName("qq")
  @Override
  public String getQq() {
    return qq;
  }

  @SerializedName("before_emotions")
  @Override
  public List<String> getBeforeEmotions() {
    return beforeEmotions;
  }

  @SerializedName("owner")
  @Override
  public User getOwner() {
    return owner;
  }

  @SerializedName("after_emotions")
  @Override
  public List<String> getAfterEmotions() {
    return afterEmotions;
  }

  @SerializedName("price")
  @Override
  public long getPrice() {
    return price;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return id;
  }

  @SerializedName("like_count")
  @Override
  public int getLikeCount() {
    return likeCount;
  }

  @SerializedName("liked")
  @Override
  public boolean isLiked() {
    return liked;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return title;
  }

  /**
   * The key for needMoney is "switch", not a name taken from the getter; the Gson adapter in the
   * subclass uses the same literal when reading and writing.
   */
  @SerializedName("switch")
  @Override
  public boolean isNeedMoney() {
    return needMoney;
  }

  @Override
  public String toString() {
    return "PBBSContent{"
        + "createTime=" + createTime + ", "
        + "qq=" + qq + ", "
        + "beforeEmotions=" + beforeEmotions + ", "
        + "owner=" + owner + ", "
        + "afterEmotions=" + afterEmotions + ", "
        + "price=" + price + ", "
        + "id=" + id + ", "
        + "likeCount=" + likeCount + ", "
        + "liked=" + liked + ", "
        + "title=" + title + ", "
        + "needMoney=" + needMoney
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any PBBSContent, not only this class, and compares through its getters, so
    // another implementation with the same field values counts as equal. Reference fields are
    // compared with equals without null guards, because the constructor has already rejected
    // nulls.
    if (o instanceof PBBSContent) {
      PBBSContent that = (PBBSContent) o;
      return (this.createTime == that.getCreateTime())
           && (this.qq.equals(that.getQq()))
           && (this.beforeEmotions.equals(that.getBeforeEmotions()))
           && (this.owner.equals(that.getOwner()))
           && (this.afterEmotions.equals(that.getAfterEmotions()))
           && (this.price == that.getPrice())
           && (this.id == that.getId())
           && (this.likeCount == that.getLikeCount())
           && (this.liked == that.isLiked())
           && (this.title.equals(that.getTitle()))
           && (this.needMoney == that.isNeedMoney());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each step multiplies by 1000003 and then XORs in the next field. A long is folded by XORing
    // its high and low halves, and the compound ^= narrows the long result back to int. For
    // example, createTime 0x1_00000002 gives 1 ^ 0x1_00000002 = 0x1_00000003, which contributes
    // its low int, 3.
    h ^= (createTime >>> 32) ^ createTime;
    h *= 1000003;
    h ^= qq.hashCode();
    h *= 1000003;
    h ^= beforeEmotions.hashCode();
    h *= 1000003;
    h ^= owner.hashCode();
    h *= 1000003;
    h ^= afterEmotions.hashCode();
    h *= 1000003;
    h ^= (price >>> 32) ^ price;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= likeCount;
    h *= 1000003;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h ^= liked ? 1231 : 1237;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= needMoney ? 1231 : 1237;
    return h;
  }

}
