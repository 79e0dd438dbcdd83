/*
 * Immutable item with a required thumb and url string, a numeric id and four optional strings:
 * name, word, text color and border color. Several accessors use names other than their fields:
 * getImageUrl returns thumb, getPreviewUrl returns url, getTitle returns name and getLabel returns
 * word. equals, hashCode and toString each cover all seven fields in the constructor's order.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PasteItem extends PasteItem {

  private final String thumb;
  private final String url;
  private final long id;
  private final String name;
  private final String word;
  private final String textColor;
  private final String textBorderColor;

  $AutoValue_PasteItem(
      String thumb,
      String url,
      long id,
      @Nullable String name,
      @Nullable String word,
      @Nullable String textColor,
      @Nullable String textBorderColor) {
    // thumb and url are checked in that order, and each throws a NullPointerException naming the
    // field; the four later strings may be null.
    if (thumb == null) {
      throw new NullPointerException("Null thumb");
    }
    this.thumb = thumb;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    this.id = id;
    this.name = name;
    this.word = word;
    this.textColor = textColor;
    this.textBorderColor = textBorderColor;
  }

  @Override
  public long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getTitle() {
    return name;
  }

  /**
   * The JSON key "border_color" feeds textBorderColor, and "color" below feeds textColor.
   */
  @SerializedName("border_color")
  @Nullable
  @Override
  public String getBorderColor() {
    return textBorderColor;
  }

  @SerializedName("color")
  @Nullable
  @Override
  public String getColor() {
    return textColor;
  }

  @Override
  public String getImageUrl() {
    return thumb;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so thumb is matched against getImageUrl and
    // url against getPreviewUrl; each nullable string is compared null-aware, where two nulls are
    // equal and a null never equals a non-null.
    if (o instanceof PasteItem) {
      PasteItem that = (PasteItem) o;
      return (this.thumb.equals(that.getImageUrl()))
          && (this.url.equals(that.getPreviewUrl()))
          && (this.id == that.getId())
          && ((this.name == null) ? (that.getTitle() == null) : this.name.equals(that.getTitle()))
          && ((this.word == null) ? (that.getLabel() == null) : this.word.equals(that.getLabel()))
          && ((this.textColor == null) ? (that.getColor() == null) : this.textColor.equals(that.getColor()))
          && ((this.textBorderColor == null) ? (that.getBorderColor() == null) : this.textBorderColor.equals(that.getBorderColor()));
    }
    return false;
  }

  /**
   * The accessor is declared between equals and hashCode, but it is an ordinary getter for the
   * required url field.
   */
  @Override
  public String getPreviewUrl() {
    return url;
  }

  @Nullable
  @Override
  public String getLabel() {
    return word;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field; a null optional
    // string adds 0, so the hash stays defined wherever equals treats two nulls as equal.
    int h = 1;
    h *= 1000003;
    h ^= thumb.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (word == null) ? 0 : this.word.hashCode();
    h *= 1000003;
    h ^= (textColor == null) ? 0 : this.textColor.hashCode();
    h *= 1000003;
    h ^= (textBorderColor == null) ? 0 : this.textBorderColor.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PasteItem{"
        + "thumb=" + thumb + ", "
        + "url=" + url + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "word=" + word + ", "
        + "textColor=" + textColor + ", "
        + "textBorderColor=" + textBorderColor
        + "}";
  }

}
