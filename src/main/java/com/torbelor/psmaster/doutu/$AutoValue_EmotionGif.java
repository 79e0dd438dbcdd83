/*
 * Immutable value type for a gif entry with a gif flag, a thumbnail string and a url string. The
 * constructor requires both strings to be non-null. equals accepts any EmotionGif and compares all
 * three values, and hashCode mixes them with multiply-by-1000003 and XOR steps, counting the flag
 * as 1231 or 1237.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_EmotionGif extends EmotionGif {

  private final boolean isGif;
  private final String thumb;
  private final String url;

  $AutoValue_EmotionGif(
      boolean isGif,
      String thumb,
      String url) {
    this.isGif = isGif;
    if (thumb == null) {
      throw new NullPointerException("Null thumb");
    }
    this.thumb = thumb;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @SerializedName(value = "is_gif")
  @Override
  public boolean isGif() {
    return isGif;
  }

  @Override
  public String getThumb() {
    return thumb;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "EmotionGif{"
        + "isGif=" + isGif
        + ", thumb=" + thumb
        + ", url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmotionGif) {
      EmotionGif that = (EmotionGif) o;
      // thumb and url are never null here, so equals is called on them directly.
      return (this.isGif == that.isGif())
          && (this.thumb.equals(that.getThumb()))
          && (this.url.equals(that.getUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= isGif ? 1231 : 1237;
    h *= 1000003;
    h ^= thumb.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    return h;
  }

}
