/*
 * Holds the immutable result of a bookmarked-template request. It carries the same success flag,
 * optional last id, optional message and error code as the comment response, plus a required list
 * of DiscoverTemplates. The constructor rejects only a null list, so an empty list is accepted,
 * and the list is kept as passed. getRt() returns the success flag, and equals and hashCode cover
 * all five values.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_BookmarkTemplateResponse extends BookmarkTemplateResponse {

  private final boolean success;
  private final Long lastId;
  private final String message;
  private final int errorCode;
  private final List<DiscoverTemplate> templates;

  $AutoValue_BookmarkTemplateResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      List<DiscoverTemplate> templates) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    // This check keeps getTemplates() from ever returning null, so equals and hashCode can call
    // the list's methods directly.
    if (templates == null) {
      throw new NullPointerException("Null templates");
    }
    this.templates = templates;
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
    // Returns the success field.
    return success;
  }

  @Override
  public List<DiscoverTemplate> getTemplates() {
    return templates;
  }

  @Override
  public String toString() {
    return "BookmarkTemplateResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "templates=" + templates
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookmarkTemplateResponse) {
      BookmarkTemplateResponse that = (BookmarkTemplateResponse) o;
      // Two responses match only when their template lists hold equal DiscoverTemplates in the
      // same order, and their nullable lastId and message are both null or both equal.
      return (this.success == that.getRt())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.templates.equals(that.getTemplates()));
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
    // The list's hash combines its elements' hashes in order, consistent with List.equals used
    // above.
    h ^= templates.hashCode();
    return h;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

}
