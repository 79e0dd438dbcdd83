/*
 * Holds one discover-template reply as a value that cannot change once built: a success flag, an
 * optional last id and message, an error code, and a list of DiscoverTemplate that must not be
 * null. The constructor sets all five fields once. The getters, equals, hashCode and toString each
 * read those fields in the same order.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.template.model.DiscoverTemplate;

import java.util.List;

/**
 * Auto-generated class by Google AutoValue.
 *  Do not modify this file.
 */
abstract class $AutoValue_DiscoverTemplateResponse extends DiscoverTemplateResponse {

  /**
   * Exposed through getRt and printed as rt by toString, so the field name and the accessor name
   * differ.
   */
  private final boolean success;

  private final Long lastId;

  private final String message;

  private final int errorCode;

  private final List<DiscoverTemplate> templates;

  $AutoValue_DiscoverTemplateResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      List<DiscoverTemplate> templates) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    // Only the list is null-checked; lastId and message may be null. The list is kept as passed,
    // so later changes the caller makes to it show through getTemplates.
    if (templates == null) {
      throw new NullPointerException("Null templates");
    }
    this.templates = templates;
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

  @Override
  public List<DiscoverTemplate> getTemplates() {
    return templates;
  }

  @Override
  public String toString() {
    return "DiscoverTemplateResponse{"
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
    // Compares through the other object's getters, so any DiscoverTemplateResponse with the same
    // values matches, not only this class. A null lastId or message equals only null.
    if (o instanceof DiscoverTemplateResponse) {
      DiscoverTemplateResponse that = (DiscoverTemplateResponse) o;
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
    // Each field is folded in by multiplying h by 1000003 and then XORing in that field's hash, in
    // declaration order. Overflow wraps silently. 1231 and 1237 are the values Boolean.hashCode
    // gives for true and false.
    int h = 1;
    h *= 1000003;
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : this.lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= errorCode;
    h *= 1000003;
    h ^= templates.hashCode();
    return h;
  }
}
