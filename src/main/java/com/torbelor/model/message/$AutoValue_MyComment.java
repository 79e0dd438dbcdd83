/*
 * Holds an image and a text string as an immutable pair; both are required non-null, and equals
 * and hashCode are value-based over the two fields in that order.
 */
package com.torbelor.model.message;

abstract class $AutoValue_MyComment extends MyComment {

  private final String image;
  private final String text;

  /**
   * The image check runs first, so when both arguments are null the exception names image.
   */
  $AutoValue_MyComment(
      String image,
      String text) {
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MyComment) {
      MyComment that = (MyComment) o;
      return (this.image.equals(that.getImage()))
           && (this.text.equals(that.getText()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Because each step multiplies by 1000003, field order matters: swapping the image and text
    // values generally yields a different hash.
    int h = 1;
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    h ^= this.text.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "MyComment{"
         + "image=" + image + ", "
         + "text=" + text
        + "}";
  }

}
