/*
 * Holds an immutable User value whose five fields are set once in the constructor. The constructor
 * rejects a null name or avatar, while mobile may be null. equals accepts any User and compares it
 * through its getters, and hashCode folds the same five fields in the same order, so equal objects
 * hash alike.
 */
package com.torbelor.model.account;

import android.support.annotation.Nullable;

abstract class $$AutoValue_User extends User {

  private final long id;

  private final String name;

  private final String avatar;

  private final int gender;

  private final String mobile;

  $$AutoValue_User(
      long id,
      String name,
      String avatar,
      int gender,
      @Nullable String mobile) {
    this.id = id;
    // A null name or avatar fails here with NullPointerException, so the getters, equals and
    // hashCode below can dereference them without checks.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (avatar == null) {
      throw new NullPointerException("Null avatar");
    }
    this.avatar = avatar;
    this.gender = gender;
    this.mobile = mobile;
  }

  @Override
  public String getAvatar() {
    return avatar;
  }

  @Override
  public int getGender() {
    return gender;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  @Nullable
  public String getMobile() {
    return mobile;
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
    if (o instanceof User) {
      User that = (User) o;
      // mobile is compared null-safely, so two Users that both lack a mobile are equal if the
      // other four fields match.
      return (this.id == that.getId())
           && (this.name.equals(that.getName()))
           && (this.avatar.equals(that.getAvatar()))
           && (this.gender == that.getGender())
           && ((this.mobile == null) ? (that.getMobile() == null) : this.mobile.equals(that.getMobile()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and then XORs in one field's hash, so the order of the
    // fields changes the result.
    h *= 1000003;
    // Folds the 64-bit id into an int by XORing its high and low halves; the h & 0 term is always
    // zero. For example, id = (1L << 32) | 5 gives 1 ^ id, whose low 32 bits are 4.
    h ^= (int) ((h & 0) ^ ((id >>> 32) ^ id));
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= avatar.hashCode();
    h *= 1000003;
    h ^= gender;
    h *= 1000003;
    // A null mobile contributes 0, which matches equals treating two null mobiles as equal.
    h ^= (mobile == null) ? 0 : mobile.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "User{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "avatar=" + avatar + ", "
         + "gender=" + gender + ", "
         + "mobile=" + mobile
        + "}";
  }
}
