/*
 * Holds the fields of a face paste item list response with value semantics: a success flag read
 * through getRt, an optional last id and message, an error code, and a required list of paste
 * items under the JSON name faces. The concrete subclass supplies the Gson adapter that calls this
 * constructor.
 */
package com.torbelor.model.ps.facepaste;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.List;

abstract class $AutoValue_FacePasteItemListResponse extends FacePasteItemListResponse {
  private final boolean success;
  private final Long lastId;
  private final String message;
  private final int errorCode;
  private final List<PasteItem> pasteItems;

  $AutoValue_FacePasteItemListResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      List<PasteItem> pasteItems) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    // A null item list throws here; the adapter passes null when faces is missing or null, so such
    // a response cannot be built.
    if (pasteItems == null) {
      throw new NullPointerException("Null pasteItems");
    }
    this.pasteItems = pasteItems;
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

  @SerializedName("faces")
  @Override
  public List<PasteItem> getPasteItems() {
    return pasteItems;
  }

  @Override
  public String toString() {
    return "FacePasteItemListResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "pasteItems=" + pasteItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FacePasteItemListResponse) {
      FacePasteItemListResponse that = (FacePasteItemListResponse) o;
      // Nullable fields use a null-safe comparison; equality holds against any
      // FacePasteItemListResponse whose getters return equal values.
      return (this.success == that.getRt())
           && (this.lastId == null ? that.getLastId() == null : this.lastId.equals(that.getLastId()))
           && (this.message == null ? that.message() == null : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.pasteItems.equals(that.getPasteItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-and-XOR scheme as the data response, over five fields in
    // declaration order, with 1231 or 1237 standing for the boolean.
    int h = 1;
    h *= 1000003;
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : this.lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= this.errorCode;
    h *= 1000003;
    h ^= this.pasteItems.hashCode();
    return h;
  }

}
