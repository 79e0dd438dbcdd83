/*
 * Immutable reply holding a success flag, an optional message, a last id and a required list of
 * PasteClass values. equals, hashCode and toString each cover all four fields in the same order,
 * so two replies with equal lists and equal messages (or both null) are equal and hash alike. The
 * list reference passed in is stored as is and returned by pasterTypes.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_PasteClassResponse extends PasteClassResponse {

  private final boolean success;
  private final String message;
  private final long lastId;
  private final List<PasteClass> pasteClasses;

  $AutoValue_PasteClassResponse(
      boolean success,
      @Nullable String message,
      long lastId,
      List<PasteClass> pasteClasses) {
    this.success = success;
    this.message = message;
    this.lastId = lastId;
    // Only the list is checked; message may be null and is handled with null-aware code in equals
    // and hashCode.
    if (pasteClasses == null) {
      throw new NullPointerException("Null pasteClasses");
    }
    this.pasteClasses = pasteClasses;
  }

  /**
   * Gson maps this accessor to the JSON key "last_id", the same key the concrete subclass's
   * adapter writes and reads.
   */
  @SerializedName("last_id")
  @Override
  public long lastId() {
    return lastId;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  /**
   * The accessor name differs from the field: pasterTypes returns pasteClasses, stored under the
   * JSON key "paster_types".
   */
  @SerializedName("paster_types")
  @Override
  public List<PasteClass> pasterTypes() {
    return pasteClasses;
  }

  @Override
  public boolean isSuccess() {
    return success;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteClassResponse) {
      PasteClassResponse that = (PasteClassResponse) o;
      // message is the only field that can be null, so it alone gets the null-aware comparison;
      // the list is compared with List.equals, element by element in order.
      return (this.success == that.isSuccess())
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && (this.lastId == that.lastId())
          && (this.pasteClasses.equals(that.pasterTypes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (lastId >>> 32) ^ lastId;
    h *= 1000003;
    h ^= pasteClasses.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PasteClassResponse{"
        + "rt=" + success + ", "
        + "message=" + message + ", "
        + "lastId=" + lastId + ", "
        + "pasteClasses=" + pasteClasses
        + "}";
  }

}
