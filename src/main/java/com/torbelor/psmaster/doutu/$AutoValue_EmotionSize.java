/*
 * Immutable pair of height and width with value equality. equals compares both against any
 * EmotionSize, and hashCode XORs in each value after multiplying by 1000003.
 */
package com.torbelor.psmaster.doutu;

abstract class $AutoValue_EmotionSize extends EmotionSize {

  private final int height;
  private final int width;

  /**
   * Takes height before width, the reverse of the accessor order.
   */
  $AutoValue_EmotionSize(
      int height,
      int width) {
    this.height = height;
    this.width = width;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    return "EmotionSize{"
        + "h=" + height
        + ", w=" + width
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmotionSize) {
      EmotionSize that = (EmotionSize) o;
      return (this.height == that.getHeight())
          && (this.width == that.getWidth());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Example: h is 1000003 after the first multiply, and a height of 2 gives 1000003 ^ 2 =
    // 1000001.
    h ^= height;
    h *= 1000003;
    h ^= width;
    return h;
  }

}
