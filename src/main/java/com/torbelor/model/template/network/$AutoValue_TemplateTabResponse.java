/*
 * Holds one template-tab reply as a value that cannot change once built: a success flag, an
 * optional last id and message, an error code, and a tab list that must not be null. The list is
 * stored as tagList but is read back through getTabs, which is annotated with the JSON key tabs.
 * equals pairs the two names in the same way.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.template.model.TemplateTab;

import java.util.List;

/**
 * Auto-generated class by Google AutoValue.
 *  Do not modify this file.
 */
abstract class $AutoValue_TemplateTabResponse extends TemplateTabResponse {

  private final boolean success;

  private final Long lastId;

  private final String message;

  private final int errorCode;

  /**
   * Returned by getTabs and printed as tagList by toString.
   */
  private final List<TemplateTab> tagList;

  $AutoValue_TemplateTabResponse(
      boolean success, @Nullable Long lastId, @Nullable String message,
      int errorCode,
      List<TemplateTab> tagList) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    // The tab list is the only null-checked argument. An empty list passes. lastId and message may
    // be null.
    if (tagList == null) {
      throw new NullPointerException("Null tagList");
    }
    this.tagList = tagList;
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

  @SerializedName("tabs")
  @Override
  public List<TemplateTab> getTabs() {
    return tagList;
  }

  @Override
  public String toString() {
    return "TemplateTabResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "tagList=" + tagList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares tagList against the other object's getTabs(), so any TemplateTabResponse with equal
    // values and the same tab order matches.
    if (o instanceof TemplateTabResponse) {
      TemplateTabResponse that = (TemplateTabResponse) o;
      return (this.success == that.getRt())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.tagList.equals(that.getTabs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same fold as equals: h starts at 1, then for each of the five fields it is
    // multiplied by 1000003 and XORed with that field's hash. Null lastId or message contributes
    // 0.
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
    h ^= tagList.hashCode();
    return h;
  }
}
