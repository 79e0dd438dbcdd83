/*
 * Immutable record that pairs a local File with an id and a timestamp. equals, hashCode and
 * toString each cover all three fields, and file is required, which matches the NonNull mark on
 * getFile. Unlike the other models here, this class is final and extends LocalPasteImage directly.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.NonNull;

import java.io.File;

final class AutoValue_LocalPasteImage extends LocalPasteImage {

  private final long id;
  private final File file;
  private final long timestamp;

  AutoValue_LocalPasteImage(
      long id,
      File file,
      long timestamp) {
    this.id = id;
    // The constructor rejects a null file, which is what allows getFile to carry the NonNull mark.
    if (file == null) {
      throw new NullPointerException("Null file");
    }
    this.file = file;
    this.timestamp = timestamp;
  }

  @Override
  public long getId() {
    return id;
  }

  @NonNull
  @Override
  public File getFile() {
    return file;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LocalPasteImage) {
      LocalPasteImage that = (LocalPasteImage) o;
      // File.equals compares the path names, not the file contents, so two records for the same
      // path, id and timestamp are equal.
      return (this.id == that.getId())
          && (this.file.equals(that.getFile()))
          && (this.timestamp == that.getTimestamp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= file.hashCode();
    h *= 1000003;
    // The timestamp is folded like the id: its upper 32 bits are XORed into the lower ones before
    // the result is narrowed to int.
    h ^= (timestamp >>> 32) ^ timestamp;
    return h;
  }

  @Override
  public String toString() {
    return "LocalPasteImage{"
        + "_id=" + id + ", "
        + "file=" + file + ", "
        + "timestamp=" + timestamp
        + "}";
  }

}
