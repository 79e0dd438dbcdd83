/*
 * Immutable value pairing a File with its JalvitiaFileDesc. The constructor rejects nulls, equals
 * and hashCode are based on both fields, and the mutable Builder reports every missing property at
 * once before constructing the parcelable AutoValue_JalvitiaFile subclass.
 */
package com.torbelor.model.file;

import java.io.File;

abstract class $AutoValue_JalvitiaFile extends JalvitiaFile {

  private final File file;

  private final JalvitiaFileDesc fileDesc;

  /**
   * Both arguments are required, and a null throws NullPointerException naming the field, so the
   * getters never return null.
   */
  $AutoValue_JalvitiaFile(
      File file,
      JalvitiaFileDesc fileDesc) {
    if (file == null) {
      throw new NullPointerException("Null file");
    }
    this.file = file;
    if (fileDesc == null) {
      throw new NullPointerException("Null fileDesc");
    }
    this.fileDesc = fileDesc;
  }

  @Override
  public File getFile() {
    return file;
  }

  @Override
  public JalvitiaFileDesc getFileDesc() {
    return fileDesc;
  }

  @Override
  public String toString() {
    return "JalvitiaFile{"
        + "file=" + file
        + ", fileDesc=" + fileDesc
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so any JalvitiaFile with an equal file and description counts as
    // equal.
    if (o instanceof JalvitiaFile) {
      JalvitiaFile that = (JalvitiaFile) o;
      return (this.file.equals(that.getFile()))
           && (this.fileDesc.equals(that.getFileDesc()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field hash in turn, so field order matters; equals
    // compares the same two fields, so equal objects always get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.file.hashCode();
    h *= 1000003;
    h ^= this.fileDesc.hashCode();
    return h;
  }

  static final class Builder extends JalvitiaFile.Builder {
    private File file;
    private JalvitiaFileDesc fileDesc;
    Builder() {
    }
    @Override
    public JalvitiaFile.Builder setFile(File file) {
      this.file = file;
      return this;
    }
    @Override
    public JalvitiaFile.Builder setFileDesc(JalvitiaFileDesc fileDesc) {
      this.fileDesc = fileDesc;
      return this;
    }
    @Override
    public JalvitiaFile build() {
      // Collects every unset property name instead of failing on the first one: with neither set,
      // the message is "Missing required properties: file fileDesc".
      String missing = "";
      if (this.file == null) {
        missing += " file";
      }
      if (this.fileDesc == null) {
        missing += " fileDesc";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_JalvitiaFile(
          this.file,
          this.fileDesc);
    }
  }

}
