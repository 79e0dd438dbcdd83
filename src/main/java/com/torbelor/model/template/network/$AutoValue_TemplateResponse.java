/*
 * Holds one template reply as a value that cannot change once built: a success flag, an optional
 * last id and message, an error code, and a list of TemplateWithThumb that must not be null. Each
 * element pairs a template with its thumb, so list equality and hashing depend on how
 * TemplateWithThumb compares its own fields.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Auto-generated class by Google AutoValue.
 *  Do not modify this file.
 */
abstract class $AutoValue_TemplateResponse extends TemplateResponse {

  private final boolean success;

  private final Long lastId;

  private final String message;

  private final int errorCode;

  private final List<TemplateWithThumb> templates;

  $AutoValue_TemplateResponse(
      boolean success, @Nullable Long lastId, @Nullable String message,
      int errorCode,
      List<TemplateWithThumb> templates) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    // Only the list is null-checked; null elements inside it are not checked here. The list
    // reference is kept, so later caller changes show through getTemplates.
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
  public List<TemplateWithThumb> getTemplates() {
    return templates;
  }

  @Override
  public String toString() {
    return "TemplateResponse{"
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
    // Accepts any TemplateResponse and compares it by getters. templates.equals compares the
    // elements pairwise in order using their own equals.
    if (o instanceof TemplateResponse) {
      TemplateResponse that = (TemplateResponse) o;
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
    // The list's hash comes from List.hashCode over its elements, so it changes if an element
    // changes. The other fields are folded in first, each after multiplying by 1000003.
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
