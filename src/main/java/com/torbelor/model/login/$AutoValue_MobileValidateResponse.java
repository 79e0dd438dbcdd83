/*
 * Immutable value holder for a mobile-number check reply; every reference field may be null, so
 * equals and hashCode guard each one, and toString prints the success flag under the key rt.
 */
package com.torbelor.model.login;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MobileValidateResponse extends MobileValidateResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final int errorCode;
  private final String mobile;

  $AutoValue_MobileValidateResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      @Nullable String mobile) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    this.mobile = mobile;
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
  public boolean isSuccess() {
    return success;
  }

  @Nullable
  @Override
  public String getMobile() {
    return mobile;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MobileValidateResponse) {
      MobileValidateResponse that = (MobileValidateResponse) o;
      // Two null values count as equal here; a null on one side and a value on the other does not.
      return (this.success == that.isSuccess())
           && (this.lastId == null ? that.getLastId() == null : this.lastId.equals(that.getLastId()))
           && (this.message == null ? that.message() == null : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.mobile == null ? that.getMobile() == null : this.mobile.equals(that.getMobile()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in turn: multiply by 1000003, then XOR in the field's hash, where a null
    // reference adds 0 and the flag adds 1231 or 1237, the values Boolean.hashCode uses; field
    // order matters, so reordering these steps changes every hash.
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    // errorCode is XORed in directly, since an int serves as its own hash.
    h ^= errorCode;
    h *= 1000003;
    h ^= (mobile == null) ? 0 : mobile.hashCode();
    return h;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "MobileValidateResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "mobile=" + mobile
        + "}";
  }

}
