/*
 * Holds one comment message as an immutable value: the constructor rejects null for every
 * reference field, and the accessors return the stored values. equals, hashCode and toString are
 * all defined over the same five fields. The subclass in AutoValue_CommentMessage builds instances
 * from JSON through this constructor.
 */
package com.torbelor.model.message;

import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;

abstract class $AutoValue_CommentMessage extends CommentMessage {

  private final String image;
  private final User user;
  private final long time;
  private final String text;
  private final Comment comment;

  /**
   * Null checks run in field order, so the first null argument among image, user, text and comment
   * is named in the exception message; time is a primitive and needs no check.
   */
  $AutoValue_CommentMessage(
      String image,
      User user,
      long time,
      String text,
      Comment comment) {
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.time = time;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    if (comment == null) {
      throw new NullPointerException("Null comment");
    }
    this.comment = comment;
  }

  @Override
  public Comment getComment() {
    return comment;
  }

  /**
   * Returns the image field, while getTitle below returns text; equals compares through this same
   * pairing, so the two must stay consistent.
   */
  @Override
  public String getContent() {
    return image;
  }

  @Override
  public String getTitle() {
    return text;
  }

  @Override
  public long getTimestamp() {
    return time;
  }

  @Override
  public User getUser() {
    return user;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CommentMessage implementation can be equal, because the other side is read through its
    // accessors rather than its fields.
    if ((o instanceof CommentMessage)) {
      CommentMessage that = (CommentMessage) o;
      return ((this.image.equals(that.getContent()))
           && (this.user.equals(that.getUser()))
           && (this.time == that.getTimestamp())
           && (this.text.equals(that.getTitle()))
           && (this.comment.equals(that.getComment())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is folded in by multiplying by 1000003 and then XOR-ing that field's hash.
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    // The long time is reduced to 32 bits by XOR-ing its upper and lower halves, e.g.
    // 0x0000000100000002 contributes 3.
    h ^= (this.time >>> 32) ^ this.time;
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    h ^= this.comment.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CommentMessage{"
         + "image=" + image + ", "
         + "user=" + user + ", "
         + "time=" + time + ", "
         + "text=" + text + ", "
         + "comment=" + comment
        + "}";
  }

}
