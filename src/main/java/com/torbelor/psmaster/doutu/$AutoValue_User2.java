/*
 * Immutable user value with an id, an optional name and avatar, and a VIP flag; is_vip is the only
 * value given a different JSON key. equals compares all four values null-safely and hashCode mixes
 * them in the same order.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_User2 extends User2 {
  private final long id;

  private final String name;

  private final String avatar;

  private final boolean isVip;

  /**
   * Name and avatar may be null; the id and VIP flag are primitives and always hold a value.
   */
  $AutoValue_User2(
      long id,
      @Nullable String name,
      @Nullable String avatar,
      boolean isVip) {
    this.id = id;
    this.name = name;
    this.avatar = avatar;
    this.isVip = isVip;
  }

  @Override
  public long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public String getAvatar() {
    return avatar;
  }

  @SerializedName("is_vip")
  @Override
  public boolean isVip() {
    return isVip;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof User2) {
      User2 that = (User2) o;
      return ((this.id == that.getId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.avatar == null) ? (that.getAvatar() == null) : this.avatar.equals(that.getAvatar()))
           && ((this.isVip == that.isVip()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into the int hash by XORing its high and low halves: id 1 contributes 1,
    // and so does id 2^32, because only the low 32 bits survive the compound assignment.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (avatar == null) ? 0 : this.avatar.hashCode();
    h *= 1000003;
    h ^= isVip ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "User2{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "avatar=" + avatar + ", "
         + "isVip=" + isVip
        + "}";
  }
}
