/*
 * Holds one immutable placement: x and y position, width, height and rotation angle as floats,
 * plus integer start and end values. Nothing is validated, so any float including NaN is accepted,
 * as is any int pair, even with start after end. equals and hashCode compare the floats by their
 * bit patterns, which keeps the two methods consistent.
 */
package com.torbelor.model.template.model;

abstract class $$AutoValue_ItemPosition extends ItemPosition {

  private final float x;
  private final float y;
  private final float width;
  private final float height;
  private final float angle;
  private final int start;
  private final int end;

  $$AutoValue_ItemPosition(
      float x,
      float y,
      float width,
      float height,
      float angle,
      int start,
      int end) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
    this.angle = angle;
    this.start = start;
    this.end = end;
  }

  @Override
  public float getX() {
    return x;
  }

  @Override
  public float getY() {
    return y;
  }

  @Override
  public float getWidth() {
    return width;
  }

  @Override
  public float getHeight() {
    return height;
  }

  @Override
  public float getAngle() {
    return angle;
  }

  @Override
  public int getStart() {
    return start;
  }

  @Override
  public int getEnd() {
    return end;
  }

  @Override
  public String toString() {
    // Width and height are printed under the short labels w and h.
    return "ItemPosition{"
        + "x=" + x + ", "
        + "y=" + y + ", "
        + "w=" + width + ", "
        + "h=" + height + ", "
        + "angle=" + angle + ", "
        + "start=" + start + ", "
        + "end=" + end
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ItemPosition) {
      ItemPosition that = (ItemPosition) o;
      // floatToIntBits makes NaN equal to NaN and treats 0.0f and -0.0f as different, since their
      // bits are 0 and 0x80000000. Plain == would do the reverse in both cases.
      return (Float.floatToIntBits(this.x) == Float.floatToIntBits(that.getX()))
           && (Float.floatToIntBits(this.y) == Float.floatToIntBits(that.getY()))
           && (Float.floatToIntBits(this.width) == Float.floatToIntBits(that.getWidth()))
           && (Float.floatToIntBits(this.height) == Float.floatToIntBits(that.getHeight()))
           && (Float.floatToIntBits(this.angle) == Float.floatToIntBits(that.getAngle()))
           && (this.start == that.getStart())
           && (this.end == that.getEnd());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Hashes the same bit patterns equals compares, so positions at 0.0f and -0.0f hash
    // differently, just as they compare unequal.
    h ^= Float.floatToIntBits(x);
    h *= 1000003;
    h ^= Float.floatToIntBits(y);
    h *= 1000003;
    h ^= Float.floatToIntBits(width);
    h *= 1000003;
    h ^= Float.floatToIntBits(height);
    h *= 1000003;
    h ^= Float.floatToIntBits(angle);
    h *= 1000003;
    // The ints are XOR-ed in directly, after the same multiply by 1000003 used for every field.
    h ^= start;
    h *= 1000003;
    h ^= end;
    return h;
  }

}
