/*
 * Holds an immutable id and name pair with value semantics. equals accepts any PasteClass and
 * compares it through its getters, hashCode mixes both fields in the same order, and toString
 * prints both.
 */
package com.torbelor.model.ps.imagepaste;

abstract class $AutoValue_PasteClass extends PasteClass {

  private final long id;
  private final String name;

  $AutoValue_PasteClass(
      long id,
      String name) {
    this.id = id;
    // name is required, so equals and hashCode can call its methods without a null check; id is a
    // primitive and needs none.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteClass) {
      PasteClass that = (PasteClass) o;
      return (this.id == that.getId())
          && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // XORing the upper 32 bits into the lower ones keeps both halves in the hash before the
    // compound assignment narrows it to int; for id = 1 the fold gives 1, so h = 1000003 ^ 1 =
    // 1000002.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PasteClass{"
        + "id=" + id + ", "
        + "name=" + name
        + "}";
  }

}
