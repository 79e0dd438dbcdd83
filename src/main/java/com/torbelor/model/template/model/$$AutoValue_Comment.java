/*
 * Holds one immutable comment: an author, a creation time, optional text, image, thumbnail and
 * reply list, and like and reply counts. The constructor rejects a null user and stores the rest
 * as given, and several accessors return fields under other names. equals, hashCode and toString
 * all cover the same ten fields. Builder copies an existing Comment through its accessors so a
 * caller can change the like count, liked flag or comment count and build a new instance. build()
 * rejects any unset required property.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.account.User;

import java.util.List;

abstract class $$AutoValue_Comment extends Comment {

  private final long id;
  private final User user;
  private final long time;
  private final String text;
  private final String image;
  private final String thumb;
  /**
   * Exposed through likeTimes(), not under its own name.
   */
  private final int likeNumber;
  private final boolean liked;
  /**
   * Returned by replies() and may be null; equals treats null as matching only another null, so a
   * null list and an empty list are not equal.
   */
  private final List<Comment> comments;
  private final int commentNumber;

  /**
   * Only user is checked. text, image, thumb and comments may be null, and the numeric fields keep
   * any value, including negatives.
   */
  $$AutoValue_Comment(
      long id,
      User user,
      long time,
      @Nullable String text,
      @Nullable String image,
      @Nullable String thumb,
      int likeNumber,
      boolean liked,
      @Nullable List<Comment> comments,
      int commentNumber) {
    this.id = id;
    // Rejecting null here keeps user non-null, so equals and hashCode can call user's methods
    // without a null check.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.time = time;
    this.text = text;
    this.image = image;
    this.thumb = thumb;
    this.likeNumber = likeNumber;
    this.liked = liked;
    this.comments = comments;
    this.commentNumber = commentNumber;
  }

  @SerializedName("comment_number")
  @Override
  public int commentNumber() {
    return commentNumber;
  }

  @Nullable
  @Override
  public List<Comment> replies() {
    return comments;
  }

  @Override
  public long id() {
    return id;
  }

  /**
   * content() returns the image field, while text() returns text. equals and the copying
   * Builder both depend on this pairing.
   */
  @Nullable
  @Override
  public String content() {
    return image;
  }

  @SerializedName("like_times")
  @Override
  public int likeTimes() {
    return likeNumber;
  }

  @Override
  public String toString() {
    return "Comment{"
        + "id=" + id + ", "
        + "user=" + user + ", "
        + "time=" + time + ", "
        + "text=" + text + ", "
        + "image=" + image + ", "
        + "thumb=" + thumb + ", "
        + "likeNumber=" + likeNumber + ", "
        + "liked=" + liked + ", "
        + "comments=" + comments + ", "
        + "commentNumber=" + commentNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Comment) {
      Comment that = (Comment) o;
      // Each field is compared with the accessor that returns it, so text is matched against
      // text() and image against content().
      return (this.id == that.id())
           && (this.user.equals(that.user()))
           && (this.time == that.createTime())
           && ((this.text == null) ? (that.text() == null) : this.text.equals(that.text()))
           && ((this.image == null) ? (that.content() == null) : this.image.equals(that.content()))
           && ((this.thumb == null) ? (that.thumbImage() == null) : this.thumb.equals(that.thumbImage()))
           && (this.likeNumber == that.likeTimes())
           && (this.liked == that.liked())
           && ((this.comments == null) ? (that.replies() == null) : this.comments.equals(that.replies()))
           && (this.commentNumber == that.commentNumber());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // hashCode uses the same ten fields as equals, so two equal comments always hash alike.
    int h = 1;
    // Each step multiplies the running hash by 1000003 before XOR-ing in the next field, so the
    // result depends on field order and not only on the set of values.
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XOR-ing its halves. For id 0x100000002, id >>> 32 is 1,
    // and 1 XOR id leaves a low word of 3, so 3 is mixed in.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= (int) ((time >>> 32) ^ time);
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (thumb == null) ? 0 : thumb.hashCode();
    h *= 1000003;
    h ^= likeNumber;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= liked ? 1231 : 1237;
    h *= 1000003;
    h ^= (comments == null) ? 0 : comments.hashCode();
    h *= 1000003;
    h ^= commentNumber;
    return h;
  }

  @Override
  public long createTime() {
    return time;
  }

  @Override
  public boolean liked() {
    return liked;
  }

  @Nullable
  @Override
  public String text() {
    return text;
  }

  @SerializedName("thumb_image")
  @Nullable
  @Override
  public String thumbImage() {
    return thumb;
  }

  @Override
  public Comment.Builder toBuilder() {
    // Preloads a Builder from this comment's accessors. The comment itself cannot change, since
    // all its fields are final.
    return new Builder(this);
  }

  @Override
  public User user() {
    return user;
  }

  static final class Builder extends Comment.Builder {
    /**
     * Boxed types let null mean "not yet set", which build() checks for the six required
     * properties.
     */
    private Long id;
    private User user;
    private Long time;
    private String text;
    private String image;
    private String thumb;
    private Integer likeNumber;
    private Boolean liked;
    private List<Comment> comments;
    private Integer commentNumber;

    Builder() {
    }

    /**
     * Copies every property through the accessors, so image comes from content() and comments from
     * replies(). The reply list reference is assigned, not copied.
     */
    Builder(Comment source) {
      this.id = source.id();
      this.user = source.user();
      this.time = source.createTime();
      this.text = source.text();
      this.image = source.content();
      this.thumb = source.thumbImage();
      this.likeNumber = source.likeTimes();
      this.liked = source.liked();
      this.comments = source.replies();
      this.commentNumber = source.commentNumber();
    }

    @Override
    public Comment.Builder setLikeTimes(int likeTimes) {
      this.likeNumber = likeTimes;
      return this;
    }

    @Override
    public Comment.Builder setLiked(boolean liked) {
      this.liked = liked;
      return this;
    }

    @Override
    public Comment.Builder setCommentNumber(int commentNumber) {
      this.commentNumber = commentNumber;
      return this;
    }

    @Override
    public Comment build() {
      // Names of unset required properties are appended, each with a leading space. For example,
      // with id and liked unset, the message reads "Missing required properties: id liked".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.user == null) {
        missing += " user";
      }
      if (this.time == null) {
        missing += " time";
      }
      if (this.likeNumber == null) {
        missing += " likeNumber";
      }
      if (this.liked == null) {
        missing += " liked";
      }
      if (this.commentNumber == null) {
        missing += " commentNumber";
      }
      // text, image, thumb and comments are not checked, so they may still be null in the built
      // comment.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed required values are unboxed here. The checks above ensure none of them is null
      // at this point.
      return new AutoValue_Comment(
          this.id,
          this.user,
          this.time,
          this.text,
          this.image,
          this.thumb,
          this.likeNumber,
          this.liked,
          this.comments,
          this.commentNumber);
    }
  }

}
