/*
 * Immutable value behind PenContract.PenPath.create that holds one stroke's path, color, size and
 * scale. It rejects a null path or size at construction. Equality and hashing cover all four
 * fields, so two strokes with equal contents compare equal.
 */
package com.torbelor.model.ps.pen;

import android.graphics.Path;

final class AutoValue_PenContract_PenPath extends PenContract.PenPath {

  private final Path path;
  private final int color;
  private final PenContract.PathSizeEnum pathSizeEnum;
  private final float scaleFactor;

  AutoValue_PenContract_PenPath(
      Path path,
      int color,
      PenContract.PathSizeEnum pathSizeEnum,
      float scaleFactor) {
    // equals and hashCode dereference path and pathSizeEnum without guards, so nulls are refused
    // here instead.
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    this.color = color;
    if (pathSizeEnum == null) {
      throw new NullPointerException("Null pathSizeEnum");
    }
    this.pathSizeEnum = pathSizeEnum;
    this.scaleFactor = scaleFactor;
  }

  @Override
  public int getColor() {
    return color;
  }

  @Override
  public Path getPath() {
    return path;
  }

  @Override
  public PenContract.PathSizeEnum getPathSizeEnum() {
    return pathSizeEnum;
  }

  @Override
  public float getScaleFactor() {
    return scaleFactor;
  }

  @Override
  public String toString() {
    return "PenPath{"
         + "path=" + path + ", "
         + "color=" + color + ", "
         + "pathSizeEnum=" + pathSizeEnum + ", "
         + "scaleFactor=" + scaleFactor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PenPath implementation and compares it through its getters. Because the float is
    // compared by bit pattern, NaN equals NaN and 0.0f differs from -0.0f.
    if (o instanceof PenContract.PenPath) {
      PenContract.PenPath that = (PenContract.PenPath) o;
      return (this.path.equals(that.getPath()))
           && (this.color == that.getColor())
           && (this.pathSizeEnum.equals(that.getPathSizeEnum()))
           && (Float.floatToIntBits(this.scaleFactor) == Float.floatToIntBits(that.getScaleFactor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-by-prime then xor fold over the same four fields that equals compares, so equal
    // values always give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= path.hashCode();
    h *= 1000003;
    h ^= color;
    h *= 1000003;
    h ^= pathSizeEnum.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(scaleFactor);
    return h;
  }

}
