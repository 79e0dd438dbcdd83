/*
 * Holds the fields of a face paste data response and gives them value semantics. The concrete
 * subclass adds the Gson adapter; this class stores six values, refuses a null section list, and
 * bases equals, hashCode and toString on all six. The success flag is exposed through getRt, and
 * the SerializedName annotations tie last_id, error_code and face_type to their getters.
 */
package com.torbelor.model.ps.facepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.ps.imagepaste.PasteSection;

import java.util.List;

abstract class $AutoValue_FacePasteDataResponse extends FacePasteDataResponse {
  private final boolean success;
  private final Long lastId;
  private final String message;
  private final int errorCode;
  private final List<PasteSection> sections;
  private final long time;

  $AutoValue_FacePasteDataResponse(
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
    // Sections are mandatory: a null list throws here, so equals and hashCode can use it without
    // null checks, while lastId and message may stay null.
    if (sections == null) {
      throw new NullPointerException("Null sections");
    }
    this.sections = sections;
    this.time = time;
  }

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

  @SerializedName("face_type")
  @Override
  public List<PasteSection> getSections() {
    return sections;
  }

  @Override
  public long getTime() {
    return time;
  }

  @Override
  public String toString() {
    return "FacePasteDataResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "sections=" + sections + ", "
        + "time=" + time
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FacePasteDataResponse) {
      FacePasteDataResponse that = (FacePasteDataResponse) o;
      // The two nullable fields are compared null-safely and the rest directly. The other object
      // only has to be some FacePasteDataResponse, and it is read through its getters.
      return (this.success == that.getRt())
           && (this.lastId == null ? that.getLastId() == null : this.lastId.equals(that.getLastId()))
           && (this.message == null ? that.message() == null : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.sections.equals(that.getSections()))
           && (this.time == that.getTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A boolean mixes in 1231 or 1237, the same pair Boolean.hashCode uses.
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : this.lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= this.errorCode;
    h *= 1000003;
    h ^= this.sections.hashCode();
    h *= 1000003;
    // The long is folded into the int by XORing its high and low halves and keeping the low 32
    // bits; for example, time 0x100000002 gives 1 ^ 0x100000002, whose low half is 3.
    h ^= (this.time >>> 32) ^ this.time;
    return h;
  }

}
