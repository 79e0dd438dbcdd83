/*
 * Immutable reply holding a success flag, an optional message, a last id and a required list of
 * PasteItem values. equals compares against any PasteItemListResponse through isSuccess, message,
 * lastId and pasters, and hashCode mixes the same four fields in that order. The list reference
 * passed in is stored as is.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_PasteItemListResponse extends PasteItemListResponse {

  private final boolean success;
  private final String message;
  private final long lastId;
  private final List<PasteItem> pasteItems;

  $AutoValue_PasteItemListResponse(
      boolean success,
      @Nullable String message,
      long lastId,
      List<PasteItem> pasteItems) {
    this.success = success;
    this.message = message;
    this.lastId = lastId;
    // Only the list is checked, so message is the one field that may be null.
    if (pasteItems == null) {
      throw new NullPointerException("Null pasteItems");
    }
    this.pasteItems = pasteItems;
  }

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
   * pasters returns the pasteItems field and maps to the JSON key "pasters".
   */
  @SerializedName("pasters")
  @Override
  public List<PasteItem> pasters() {
    return pasteItems;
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
    if (o instanceof PasteItemListResponse) {
      PasteItemListResponse that = (PasteItemListResponse) o;
      // For example, two replies with success true, message null, lastId 7 and equal item lists
      // are equal; changing lastId to 8 in one of them makes equals return false.
      return (this.success == that.isSuccess())
          && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
          && (this.lastId == that.lastId())
          && (this.pasteItems.equals(that.pasters()));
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
    // List.hashCode combines each PasteItem's hashCode in order, so the items' own fields feed
    // this value.
    h ^= pasteItems.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PasteItemListResponse{"
        + "rt=" + success + ", "
        + "message=" + message + ", "
        + "lastId=" + lastId + ", "
        + "pasteItems=" + pasteItems
        + "}";
  }

}
