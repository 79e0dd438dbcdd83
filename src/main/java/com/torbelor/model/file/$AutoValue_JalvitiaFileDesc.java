/*
 * Immutable description of a file: an optional name plus a required source, type and directory.
 * The constructor rejects nulls for the three enums only, while equals and hashCode treat a null
 * name as a value of its own. The Builder checks the same three properties before building the
 * parcelable AutoValue_JalvitiaFileDesc subclass.
 */
package com.torbelor.model.file;

import android.support.annotation.Nullable;

abstract class $AutoValue_JalvitiaFileDesc extends JalvitiaFileDesc {

  private final String fileName;

  private final FileSource fileSource;

  private final FileType fileType;

  private final FileDir fileDir;

  /**
   * fileName may be null; FileManager.createFile then falls back to a name taken from the current
   * time in milliseconds.
   */
  $AutoValue_JalvitiaFileDesc(
      @Nullable String fileName,
      FileSource fileSource,
      FileType fileType,
      FileDir fileDir) {
    this.fileName = fileName;
    if (fileSource == null) {
      throw new NullPointerException("Null fileSource");
    }
    this.fileSource = fileSource;
    if (fileType == null) {
      throw new NullPointerException("Null fileType");
    }
    this.fileType = fileType;
    if (fileDir == null) {
      throw new NullPointerException("Null fileDir");
    }
    this.fileDir = fileDir;
  }

  @Override
  public FileDir getFileDir() {
    return fileDir;
  }

  @Nullable
  @Override
  public String getFileName() {
    return fileName;
  }

  @Override
  public FileSource getFileSource() {
    return fileSource;
  }

  @Override
  public FileType getFileType() {
    return fileType;
  }

  @Override
  public String toString() {
    return "JalvitiaFileDesc{"
        + "fileName=" + fileName
        + ", fileSource=" + fileSource
        + ", fileType=" + fileType
        + ", fileDir=" + fileDir
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof JalvitiaFileDesc) {
      JalvitiaFileDesc that = (JalvitiaFileDesc) o;
      // Null-safe name comparison: two null names are equal, and a null name never equals a
      // non-null one. The enum fields are known to be non-null, so plain equals is enough for
      // them.
      return ((this.fileName == null) ? (that.getFileName() == null) : this.fileName.equals(that.getFileName()))
           && (this.fileSource.equals(that.getFileSource()))
           && (this.fileType.equals(that.getFileType()))
           && (this.fileDir.equals(that.getFileDir()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null name contributes 0 before the next multiply, which keeps hashCode consistent with
    // equals treating two null names as equal.
    h ^= (fileName == null) ? 0 : this.fileName.hashCode();
    h *= 1000003;
    h ^= this.fileSource.hashCode();
    h *= 1000003;
    h ^= this.fileType.hashCode();
    h *= 1000003;
    h ^= this.fileDir.hashCode();
    return h;
  }

  static final class Builder extends JalvitiaFileDesc.Builder {
    /**
     * Fields stay null until they are set; required ones are enforced only in build(), so the
     * setters themselves accept null without failing.
     */
    private String fileName;
    private FileSource fileSource;
    private FileType fileType;
    private FileDir fileDir;
    Builder() {
    }
    @Override
    public JalvitiaFileDesc.Builder setFileName(@Nullable String fileName) {
      this.fileName = fileName;
      return this;
    }
    @Override
    public JalvitiaFileDesc.Builder setFileSource(FileSource fileSource) {
      this.fileSource = fileSource;
      return this;
    }
    @Override
    public JalvitiaFileDesc.Builder setFileType(FileType fileType) {
      this.fileType = fileType;
      return this;
    }
    @Override
    public JalvitiaFileDesc.Builder setFileDir(FileDir fileDir) {
      this.fileDir = fileDir;
      return this;
    }
    @Override
    public JalvitiaFileDesc build() {
      // fileName is not checked because it is optional; only the three enum properties can be
      // reported missing, e.g. " fileType fileDir" when only the source was set.
      String missing = "";
      if (this.fileSource == null) {
        missing += " fileSource";
      }
      if (this.fileType == null) {
        missing += " fileType";
      }
      if (this.fileDir == null) {
        missing += " fileDir";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_JalvitiaFileDesc(
          this.fileName,
          this.fileSource,
          this.fileType,
          this.fileDir);
    }
  }

}
