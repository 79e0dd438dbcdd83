/*
 * Immutable value holding a source type and a content string; both are required, so construction
 * fails fast on null and equals, hashCode and toString can then use the fields without null
 * checks.
 */
package com.torbelor.psmaster.doutu;

abstract class $AutoValue_Source extends Source {
  private final SourceType type;

  private final String name;

  $AutoValue_Source(SourceType type, String name) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String getContent() {
    return name;
  }

  @Override
  public SourceType getType() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Source) {
      Source that = (Source) o;
      // Compares through the other object's getters, so any Source with the same type and content
      // is equal; getContent is matched against the name field.
      return ((this.type.equals(that.getType())))
           && ((this.name.equals(that.getContent())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Source{"
         + "type=" + type + ", "
         + "name=" + name
        + "}";
  }
}
