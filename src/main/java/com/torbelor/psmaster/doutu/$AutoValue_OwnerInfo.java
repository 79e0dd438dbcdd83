/*
 * Immutable value type for owner details. avatar and name are required and role may be null; the
 * id, vip flag and follow status are primitives stored as given. equals matches any OwnerInfo on
 * all six values and compares role null-safely. hashCode mixes the values in the same order,
 * giving role 0 when null and folding the long id into 32 bits.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_OwnerInfo extends OwnerInfo {

  private final String avatar;
  private final String name;
  private final String role;
  private final long ownerId;
  private final boolean isVip;
  private final int followStatus;

  $AutoValue_OwnerInfo(
      String avatar,
      String name,
      @Nullable String role,
      long ownerId,
      boolean isVip,
      int followStatus) {
    if (avatar == null) {
      throw new NullPointerException("Null avatar");
    }
    this.avatar = avatar;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    // Stored unchecked, so getRole may return null.
    this.role = role;
    this.ownerId = ownerId;
    this.isVip = isVip;
    this.followStatus = followStatus;
  }

  @Override
  public String getAvatar() {
    return avatar;
  }

  @SerializedName(value = "follow_status")
  @Override
  public int getFollowStatus() {
    return followStatus;
  }

  @Override
  public long getOwnerId() {
    return ownerId;
  }

  @SerializedName(value = "is_vip")
  @Override
  public boolean isVip() {
    return isVip;
  }

  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public String getRole() {
    return role;
  }

  @Override
  public String toString() {
    // toString labels ownerId as id.
    return "OwnerInfo{"
        + "avatar=" + avatar
        + ", name=" + name
        + ", role=" + role
        + ", id=" + ownerId
        + ", isVip=" + isVip
        + ", followStatus=" + followStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OwnerInfo) {
      OwnerInfo that = (OwnerInfo) o;
      // role is the only field that may be null, so it alone gets the null-safe comparison.
      return (this.avatar.equals(that.getAvatar()))
          && (this.name.equals(that.getName()))
          && (this.role == null ? that.getRole() == null : this.role.equals(that.getRole()))
          && (this.ownerId == that.getOwnerId())
          && (this.isVip == that.isVip())
          && (this.followStatus == that.getFollowStatus());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= avatar.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (role == null) ? 0 : role.hashCode();
    h *= 1000003;
    // Example: an id of 1L << 32 has high part 1 and low part 0, so after narrowing it contributes
    // 1.
    h ^= (ownerId >>> 32) ^ ownerId;
    h *= 1000003;
    h ^= isVip ? 1231 : 1237;
    h *= 1000003;
    h ^= followStatus;
    return h;
  }

}
