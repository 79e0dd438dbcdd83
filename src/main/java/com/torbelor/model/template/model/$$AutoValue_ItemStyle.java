/*
 * Holds an immutable set of four optional style values: a text colour, a border colour, a text
 * string and an Integer layer. None of the four is checked, and each may be null. fontName()
 * returns the text field and backgroundColor() returns layer. equals compares each field with the
 * accessor that returns it, treating two nulls as equal.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ItemStyle extends ItemStyle {

  private final String textColor;
  private final String borderColor;
  private final String text;
  /**
   * Boxed so that absence can be null. equals uses Integer.equals, so equal values in different
   * boxes still match.
   */
  private final Integer layer;

  $$AutoValue_ItemStyle(
      @Nullable String textColor,
      @Nullable String borderColor,
      @Nullable String text,
      @Nullable Integer layer) {
    this.textColor = textColor;
    this.borderColor = borderColor;
    this.text = text;
    this.layer = layer;
  }

  @SerializedName("text_color")
  @Nullable
  @Override
  public String textColor() {
    return textColor;
  }

  @SerializedName("border_color")
  @Nullable
  @Override
  public String borderColor() {
    return borderColor;
  }

  @Nullable
  @Override
  public String fontName() {
    // Returns the text field.
    return text;
  }

  @Nullable
  @Override
  public Integer backgroundColor() {
    // Returns the layer field.
    return layer;
  }

  @Override
  public String toString() {
    return "ItemStyle{"
        + "textColor=" + textColor + ", "
        + "borderColor=" + borderColor + ", "
        + "text=" + text + ", "
        + "layer=" + layer
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ItemStyle) {
      ItemStyle that = (ItemStyle) o;
      return ((this.textColor == null) ? (that.textColor() == null) : this.textColor.equals(that.textColor()))
           && ((this.borderColor == null) ? (that.borderColor() == null) : this.borderColor.equals(that.borderColor()))
           && ((this.text == null) ? (that.fontName() == null) : this.text.equals(that.fontName()))
           && ((this.layer == null) ? (that.backgroundColor() == null) : this.layer.equals(that.backgroundColor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0, so a style with all four values null still hashes consistently
    // with equals.
    h ^= (textColor == null) ? 0 : textColor.hashCode();
    h *= 1000003;
    h ^= (borderColor == null) ? 0 : borderColor.hashCode();
    h *= 1000003;
    h ^= (text == null) ? 0 : text.hashCode();
    h *= 1000003;
    h ^= (layer == null) ? 0 : layer.hashCode();
    return h;
  }

}
