/*
 * Immutable holder behind NotificationBean for an int type and a long id, with equals, hashCode
 * and toString based on those two values.
 */
package com.torbelor.model.push;

abstract class $AutoValue_NotificationBean extends NotificationBean {

  private final int type;

  private final long id;

  $AutoValue_NotificationBean(
      int type,
      long id) {
    this.type = type;
    this.id = id;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public String toString() {
    return "NotificationBean{"
        + "type=" + type + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationBean) {
      NotificationBean that = (NotificationBean) o;
      return (this.type == that.getType())
           && (this.id == that.getId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    // The long id is folded to 32 bits before mixing: (id >>> 32) ^ id and the narrowing int
    // compound assignment keep the low bits, so id 4294967296 contributes 1.
    h ^= (id >>> 32) ^ id;
    return h;
  }

}
