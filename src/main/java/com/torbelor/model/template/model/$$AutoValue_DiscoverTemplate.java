/*
 * Holds one immutable template entry for a listing: a usage count, a recommendation id, an int id,
 * a byte type, an author name and avatar, a Cover, and title, description and audio-name strings.
 * The constructor rejects every null reference, so equals and hashCode use the strings and the
 * cover directly. Several accessors read fields under other names: kind() returns type, useTimes()
 * returns usedTimes, sortOrder() returns id, thumbnail() returns the title field and title()
 * returns the description field. equals pairs each field with the accessor that returns it, so any
 * DiscoverTemplate with the same values compares equal.
 */
package com.torbelor.model.template.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_DiscoverTemplate extends DiscoverTemplate {

  /**
   * Exposed through useTimes().
   */
  private final int usedTimes;
  private final long recommendId;
  private final int id;
  /**
   * Held as a byte, so it can only carry values from -128 to 127. kind() returns it unchanged.
   */
  private final byte type;
  private final String authorName;
  private final String authorAvatar;
  private final Cover cover;
  private final String title;
  private final String description;
  private final String audioName;

  $$AutoValue_DiscoverTemplate(
      int usedTimes,
      long recommendId,
      int id,
      byte type,
      String authorName,
      String authorAvatar,
      Cover cover,
      String title,
      String description,
      String audioName) {
    this.usedTimes = usedTimes;
    this.recommendId = recommendId;
    this.id = id;
    this.type = type;
    // The checks run in parameter order, so when several strings are null, the exception names the
    // first one, authorName before authorAvatar.
    if (authorName == null) {
      throw new NullPointerException("Null authorName");
    }
    this.authorName = authorName;
    if (authorAvatar == null) {
      throw new NullPointerException("Null authorAvatar");
    }
    this.authorAvatar = authorAvatar;
    if (cover == null) {
      throw new NullPointerException("Null cover");
    }
    this.cover = cover;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (audioName == null) {
      throw new NullPointerException("Null audioName");
    }
    this.audioName = audioName;
  }

  @SerializedName("audio_name")
  @Override
  public String audioName() {
    return audioName;
  }

  @SerializedName("author_avatar")
  @Override
  public String authorAvatar() {
    return authorAvatar;
  }

  @SerializedName("author_name")
  @Override
  public String authorName() {
    return authorName;
  }

  @Override
  public Cover cover() {
    return cover;
  }

  @Override
  public String title() {
    // Returns the description field, not the title field. toString still prints both values under
    // their field names.
    return description;
  }

  @Override
  public String toString() {
    return "DiscoverTemplate{"
        + "usedTimes=" + usedTimes + ", "
        + "recommendId=" + recommendId + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "authorName=" + authorName + ", "
        + "authorAvatar=" + authorAvatar + ", "
        + "cover=" + cover + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "audioName=" + audioName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DiscoverTemplate) {
      DiscoverTemplate that = (DiscoverTemplate) o;
      // Because title() reads description and thumbnail() reads title, the title field is matched
      // against thumbnail() and description against title(). Any change to those accessors needs
      // the matching lines here changed with it.
      return (this.usedTimes == that.useTimes())
           && (this.recommendId == that.recommendId())
           && (this.id == that.sortOrder())
           && (this.type == that.kind())
           && (this.authorName.equals(that.authorName()))
           && (this.authorAvatar.equals(that.authorAvatar()))
           && (this.cover.equals(that.cover()))
           && (this.title.equals(that.thumbnail()))
           && (this.description.equals(that.title()))
           && (this.audioName.equals(that.audioName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= usedTimes;
    h *= 1000003;
    // Folds the long into 32 bits by XOR-ing its high and low halves. A recommendId of 0x100000002
    // contributes 3.
    h ^= (int) ((recommendId >>> 32) ^ recommendId);
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    // The byte is sign-extended before the XOR, so a type of -1 mixes in all 32 bits set.
    h ^= type;
    h *= 1000003;
    h ^= authorName.hashCode();
    h *= 1000003;
    h ^= authorAvatar.hashCode();
    h *= 1000003;
    h ^= cover.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= audioName.hashCode();
    return h;
  }

  @Override
  public byte kind() {
    return type;
  }

  @SerializedName("use_times")
  @Override
  public int useTimes() {
    return usedTimes;
  }

  @SerializedName("recommend_id")
  @Override
  public long recommendId() {
    return recommendId;
  }

  @Override
  public int sortOrder() {
    // Returns the id field.
    return id;
  }

  @Override
  public String thumbnail() {
    // Returns the title field.
    return title;
  }

}
