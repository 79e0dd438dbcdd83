/*
 * Immutable value holder for a version reply, with the same nullable lastId and message and the
 * same null-guarded equals and hashCode as the mobile-check reply, plus an int version in place of
 * the mobile number.
 */
package com.torbelor.model.login;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_VersionResponse extends VersionResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final int errorCode;
  private final int version;

  $AutoValue_VersionResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      int version) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    this.version = version;
  }

  @SerializedName("error_code")
  @Override
  public int getErrorCode() {
    return errorCode;
  }

  @SerializedName("last_id")
  @Nullable
  @Override
  public Long getLastId() {
    return lastId;
  }

  @Override
  public boolean getRt() {
    // getRt() returns the success field, which toString also prints under rt.
    return success;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VersionResponse) {
      VersionResponse that = (VersionResponse) o;
      // Compares by value through the other object's accessors; lastId and message may be null on
      // either side, and two nulls count as equal.
      return (this.success == that.getRt())
           && (this.lastId == null ? that.getLastId() == null : this.lastId.equals(that.getLastId()))
           && (this.message == null ? that.message() == null : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.version == that.version());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    // Both ints go in directly, but the multiply between them separates them, so swapping the
    // values of errorCode and version generally changes the hash.
    h ^= errorCode;
    h *= 1000003;
    h ^= version;
    return h;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "VersionResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "version=" + version
        + "}";
  }

  @Override
  public int version() {
    return version;
  }

}
