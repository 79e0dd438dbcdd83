/*
 * Value class for a list response holding a success flag, an optional lastId and message, an error
 * code and a required list of PBBSContent, with getters, toString, equals and hashCode over those
 * five fields. Only contents is checked for null on construction. lastId and message may be null;
 * equals treats two nulls as equal, and hashCode counts a null as 0.
 */
package com.torbelor.model.ps;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_PBBSResponse extends PBBSResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final int errorCode;
  private final List<PBBSContent> contents;

  $AutoValue_PBBSResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      List<PBBSContent> contents) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    if (contents == null) {
      throw new NullPointerException("Null contents");
    }
    this.contents = contents;
  }

  /**
   * getRt has no SerializedName; the Gson adapter writes and reads this field under the key rt,
   * and toString labels it rt as well.
   */
  @Override
  public boolean getRt() {
    return success;
  }

  @SerializedName("last_id")
  @Nullable
  @Override
  public Long getLastId() {
    return lastId;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @SerializedName("error_code")
  @Override
  public int getErrorCode() {
    return errorCode;
  }

  @SerializedName("contents")
  @Override
  public List<PBBSContent> getContents() {
    return contents;
  }

  @Override
  public String toString() {
    return "PBBSResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "contents=" + contents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PBBSResponse) {
      PBBSResponse that = (PBBSResponse) o;
      // Compares against any PBBSResponse through its getters. The two optional fields use a
      // null-aware comparison, and contents uses plain equals, since the constructor guarantees it
      // is non-null.
      return (this.success == that.getRt())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.contents.equals(that.getContents()));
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
    h ^= errorCode;
    h *= 1000003;
    h ^= contents.hashCode();
    return h;
  }

}
