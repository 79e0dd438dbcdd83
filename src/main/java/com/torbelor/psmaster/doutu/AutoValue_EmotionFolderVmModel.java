/*
 * Implements EmotionFolderVmModel as a value type: eight private fields exposed through getters,
 * with equals, hashCode and toString computed from all eight. No constructor or setter in this
 * class assigns the fields.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;

final class AutoValue_EmotionFolderVmModel extends EmotionFolderVmModel {

  private String name;
  private User2 user;
  private int likeCount;
  private int commentCount;
  private int imageCount;
  private long id;
  private long ufid;
  private List<String> thumbs;

  @Override
  public int getCommentCount() {
      return commentCount;
  }

  @Override
  public long getId() {
      return id;
  }

  @Override
  public int getImageCount() {
      return imageCount;
  }

  @Override
  public int getLikeCount() {
      return likeCount;
  }

  @Override
  public String getName() {
      return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any EmotionFolderVmModel can be equal, since the other object is read only through its
    // getters; fields are compared in declaration order and the first mismatch ends the check.
    if (o instanceof EmotionFolderVmModel) {
      EmotionFolderVmModel that = (EmotionFolderVmModel) o;
      return ((this.name.equals(that.getName())))
           && (this.user.equals(that.getUser()))
           && ((this.likeCount == that.getLikeCount()))
           && ((this.commentCount == that.getCommentCount()))
           && ((this.imageCount == that.getImageCount()))
           && ((this.id == that.getId()))
           && ((this.ufid == that.getUfid()))
           && ((this.thumbs.equals(that.getThumbs())));
    }
    return false;
  }

  @Override
  public List<String> getThumbs() {
      return thumbs;
  }

  @Override
  public long getUfid() {
      return ufid;
  }

  @Override
  public User2 getUser() {
      return user;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, so the order of fields affects
    // the result.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    h ^= this.likeCount;
    h *= 1000003;
    h ^= this.commentCount;
    h *= 1000003;
    h ^= this.imageCount;
    h *= 1000003;
    // A long is folded into 32 bits: for id 2^32 + 5, 1 ^ (2^32 + 5) is 2^32 + 4, and the compound
    // XOR keeps the low int, 4.
    h ^= (this.id >>> 32) ^ this.id;
    h *= 1000003;
    h ^= (this.ufid >>> 32) ^ this.ufid;
    h *= 1000003;
    h ^= this.thumbs.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EmotionFolderVmModel{"
        + "name=" + name + ", "
        + "user=" + user + ", "
        + "likeCount=" + likeCount + ", "
        + "commentCount=" + commentCount + ", "
        + "imageCount=" + imageCount + ", "
        + "id=" + id + ", "
        + "ufid=" + ufid + ", "
        + "thumbs=" + thumbs
        + "}";
  }

}
