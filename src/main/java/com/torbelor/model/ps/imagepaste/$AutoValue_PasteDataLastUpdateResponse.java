/*
 * Immutable reply holding a success flag, an optional boxed last id, an optional message, an error
 * code and an update time. The constructor checks none of its arguments, so lastId and message may
 * both be null, and equals, hashCode and toString accept that. equals compares against any
 * PasteDataLastUpdateResponse through its accessors, matching getRt to success and getTime to
 * lastUpdateTime.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PasteDataLastUpdateResponse extends PasteDataLastUpdateResponse {

  private final boolean success;
  /**
   * Boxed so that a reply without a last id can hold null instead of a number; getLastId returns
   * it unchanged.
   */
  private final Long lastId;
  private final String message;
  private final int errorCode;
  private final long lastUpdateTime;

  $AutoValue_PasteDataLastUpdateResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      long lastUpdateTime) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    this.lastUpdateTime = lastUpdateTime;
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
    return success;
  }

  /**
   * The value comes from the JSON key "time", while the field is named lastUpdateTime.
   */
  @SerializedName("time")
  @Override
  public long getTime() {
    return lastUpdateTime;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteDataLastUpdateResponse) {
      PasteDataLastUpdateResponse that = (PasteDataLastUpdateResponse) o;
      return (this.success == that.getRt())
          && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && (this.errorCode == that.getErrorCode())
          && (this.lastUpdateTime == that.getTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    // A null lastId or message adds 0, so hashCode stays defined for the nullable fields and
    // agrees with equals, where two nulls count as equal.
    h ^= (lastId == null) ? 0 : this.lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= errorCode;
    h *= 1000003;
    // Folding the high 32 bits into the low ones keeps both halves in the hash; for lastUpdateTime
    // = 4294967297, whose halves are both 1, the folded low word is 1 ^ 1 = 0, so h is left
    // unchanged by this step.
    h ^= (lastUpdateTime >>> 32) ^ lastUpdateTime;
    return h;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "PasteDataLastUpdateResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "lastUpdateTime=" + lastUpdateTime
        + "}";
  }

}
