/*
 * Holds one immutable cover: a width, a height, and three required strings for an effect picture,
 * its thumbnail and an effect video. The constructor rejects any null string, so equals and
 * hashCode can call the string methods directly. equals, hashCode and toString cover all five
 * fields.
 */
package com.torbelor.model.template.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Cover extends Cover {

  private final int effectPicWidth;
  private final int height;
  private final String effectPic;
  private final String effectThumb;
  private final String effectVideo;

  $$AutoValue_Cover(
      int effectPicWidth,
      int height,
      String effectPic,
      String effectThumb,
      String effectVideo) {
    // The two ints are stored unchecked, so zero or negative sizes are kept.
    this.effectPicWidth = effectPicWidth;
    this.height = height;
    if (effectPic == null) {
      throw new NullPointerException("Null effectPic");
    }
    this.effectPic = effectPic;
    if (effectThumb == null) {
      throw new NullPointerException("Null effectThumb");
    }
    this.effectThumb = effectThumb;
    if (effectVideo == null) {
      throw new NullPointerException("Null effectVideo");
    }
    this.effectVideo = effectVideo;
  }

  @SerializedName("effect_pic")
  @Override
  public String effectPic() {
    return effectPic;
  }

  @SerializedName("effect_thumb")
  @Override
  public String effectThumb() {
    return effectThumb;
  }

  @SerializedName("effect_video")
  @Override
  public String effectVideo() {
    return effectVideo;
  }

  /**
   * width() returns effectPicWidth, the first constructor argument, and height() returns height.
   */
  @Override
  public int width() {
    return effectPicWidth;
  }

  @Override
  public int height() {
    return height;
  }

  @Override
  public String toString() {
    // The effectPicWidth field is printed under the label width.
    return "Cover{"
        + "width=" + effectPicWidth + ", "
        + "height=" + height + ", "
        + "effectPic=" + effectPic + ", "
        + "effectThumb=" + effectThumb + ", "
        + "effectVideo=" + effectVideo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Cover) {
      Cover that = (Cover) o;
      // Compares against the other cover's accessors rather than its fields, so any Cover
      // implementation with matching values is equal.
      return (this.effectPicWidth == that.width())
           && (this.height == that.height())
           && (this.effectPic.equals(that.effectPic()))
           && (this.effectThumb.equals(that.effectThumb()))
           && (this.effectVideo.equals(that.effectVideo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields equals compares, in the same order, multiplying by 1000003
    // before each XOR, so equal covers always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= effectPicWidth;
    h *= 1000003;
    h ^= height;
    h *= 1000003;
    h ^= effectPic.hashCode();
    h *= 1000003;
    h ^= effectThumb.hashCode();
    h *= 1000003;
    h ^= effectVideo.hashCode();
    return h;
  }

}
