/*
 * Immutable reply holding a success flag, an optional boxed last id, an optional message, an error
 * code, a required list of PasteSection values and an update time. equals compares against any
 * PasteDataResponse through its accessors, and hashCode mixes the same six fields in the same
 * order. Because sections are compared and hashed through their own equals and hashCode, the whole
 * tree of sections and their items takes part.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_PasteDataResponse extends PasteDataResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final int errorCode;
  private final List<PasteSection> sections;
  private final long time;

  $AutoValue_PasteDataResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      List<PasteSection> sections,
      long time) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    // Only sections is checked; lastId and message may be null and get null-aware handling in
    // equals and hashCode.
    if (sections == null) {
      throw new NullPointerException("Null sections");
    }
    this.sections = sections;
    this.time = time;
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
   * The section list maps to the JSON key "paster_types", the same key PasteClassResponse uses for
   * its list of PasteClass values.
   */
  @SerializedName("paster_types")
  @Override
  public List<PasteSection> getSections() {
    return sections;
  }

  /**
   * getUpdateTime returns the field time; unlike the other mapped accessors here, it carries no
   * SerializedName.
   */
  @Override
  public long getUpdateTime() {
    return time;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteDataResponse) {
      PasteDataResponse that = (PasteDataResponse) o;
      // Two replies are equal only if all six fields match; for example, two replies that differ
      // only in time, such as 100 and 101, are not equal.
      return (this.success == that.getRt())
          && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && (this.errorCode == that.getErrorCode())
          && (this.sections.equals(that.getSections()))
          && (this.time == that.getUpdateTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : this.lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= errorCode;
    h *= 1000003;
    // List.hashCode combines each PasteSection's hashCode in order, so reordering the sections
    // usually changes this value.
    h ^= sections.hashCode();
    h *= 1000003;
    h ^= (time >>> 32) ^ time;
    return h;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "PasteDataResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "sections=" + sections + ", "
        + "time=" + time
        + "}";
  }

}
