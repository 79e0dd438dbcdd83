/*
 * Holds one message as an immutable value with a required user, a time, a recommend id and three
 * optional parts: text, image and comment. The constructor null-checks only user. equals treats
 * two nulls as equal, and hashCode gives a null the value 0. Accessor names differ from field
 * names: getImage returns text and getContent returns image, and equals compares across that same
 * pairing.
 */
package com.torbelor.model.message;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;

abstract class $AutoValue_Message extends Message {

  private final User user;
  private final long time;
  private final String text;
  private final String image;
  private final long recommendId;
  private final Comment comment;

  /**
   * Only user is checked; a Message can be built with no text, image or comment, and recommendId
   * is whatever the caller passes, such as 0 from the JSON adapter's default.
   */
  $AutoValue_Message(
      User user,
      long time,
      @Nullable String text,
      @Nullable String image,
      long recommendId,
      @Nullable Comment comment) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.time = time;
    this.text = text;
    this.image = image;
    this.recommendId = recommendId;
    this.comment = comment;
  }

  @Nullable
  @Override
  public Comment getComment() {
    return comment;
  }

  @Nullable
  @Override
  public String getContent() {
    return image;
  }

  @SerializedName("recommend_id")
  @Override
  public long getRecommendId() {
    return recommendId;
  }

  /**
   * Returns the text field, which the JSON adapter writes under the key text.
   */
  @Nullable
  @Override
  public String getImage() {
    return text;
  }

  @Override
  public long getTimestamp() {
    return time;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Message) {
      Message that = (Message) o;
      // Each nullable field is compared with a ternary: null matches only null, and otherwise
      // equals decides.
      return (this.user.equals(that.getUser()))
           && (this.time == that.getTimestamp())
           && ((this.text == null) ? (that.getImage() == null) : this.text.equals(that.getImage()))
           && ((this.image == null) ? (that.getContent() == null) : this.image.equals(that.getContent()))
           && (this.recommendId == that.getRecommendId())
           && ((this.comment == null) ? (that.getComment() == null) : this.comment.equals(that.getComment()));
    }
    return false;
  }

  @Override
  public User getUser() {
    return user;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    // Longs are folded to 32 bits by XOR-ing their high and low halves; recommendId below is
    // handled the same way, so a recommend id of 5 contributes 5.
    h ^= (this.time >>> 32) ^ this.time;
    h *= 1000003;
    // A null optional field contributes 0 instead of a hash, matching the null-equals-null rule in
    // equals.
    h ^= (text == null) ? 0 : this.text.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : this.image.hashCode();
    h *= 1000003;
    h ^= (this.recommendId >>> 32) ^ this.recommendId;
    h *= 1000003;
    h ^= (comment == null) ? 0 : this.comment.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Message{"
         + "user=" + user + ", "
         + "time=" + time + ", "
         + "text=" + text + ", "
         + "image=" + image + ", "
         + "recommendId=" + recommendId + ", "
         + "comment=" + comment
        + "}";
  }

}
