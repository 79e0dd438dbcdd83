/*
 * Value implementation of BlurPath that holds an Android Path together with its PathType, pen or
 * eraser.
 */
package com.torbelor.model.ps.facepaste;

final class AutoValue_FacePasteContract_BlurPath extends FacePasteContract.BlurPath {

  private android.graphics.Path path;
  private FacePasteContract.PathType pathType;

  @Override
  public android.graphics.Path getPath() {
    return path;
  }

  @Override
  public FacePasteContract.PathType getPathType() {
    return pathType;
  }

  @Override
  public String toString() {
    return "BlurPath{"
        + "path=" + path + ", "
        + "pathType=" + pathType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FacePasteContract.BlurPath) {
      FacePasteContract.BlurPath that = (FacePasteContract.BlurPath) o;
      // Equal only when both the path and the path type match those returned by the other
      // BlurPath's getters.
      return (this.path.equals(that.getPath()))
           && (this.pathType.equals(that.getPathType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in the path and then the type with the same multiply-and-XOR steps, so BlurPaths that
    // are equal produce the same hash.
    int h = 1;
    h *= 1000003;
    h ^= this.path.hashCode();
    h *= 1000003;
    h ^= this.pathType.hashCode();
    return h;
  }

}
