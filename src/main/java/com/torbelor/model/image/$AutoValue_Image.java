/*
 * Value base for Image that holds an id, a path and a MIME type, with equality, hashing and text
 * output taken from all three fields. The constructor rejects a null path or MIME type, so the
 * later methods can call equals and hashCode on them without null checks.
 */
package com.torbelor.model.image;

abstract class $AutoValue_Image extends Image {

  private final long id;
  private final String path;
  private final String mimeType;

  $AutoValue_Image(
      long id,
      String path,
      String mimeType) {
    this.id = id;
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    if (mimeType == null) {
      throw new NullPointerException("Null mimeType");
    }
    this.mimeType = mimeType;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getMimeType() {
    return mimeType;
  }

  @Override
  public String getPath() {
    return path;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Image through its getters, not just instances of this class.
    if (o instanceof Image) {
      Image that = (Image) o;
      return (this.id == that.getId())
           && (this.path.equals(that.getPath()))
           && (this.mimeType.equals(that.getMimeType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int by XOR-ing its high and low halves.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= path.hashCode();
    h *= 1000003;
    h ^= mimeType.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Image{"
         + "id=" + id + ", "
         + "path=" + path + ", "
         + "mimeType=" + mimeType
        + "}";
  }

}
