/*
 * Holds one template-list reply as a value that cannot change once built: a success flag, an
 * optional last id and message, an error code, and a list of TemplateCenterItem that must not be
 * null. The constructor sets the fields once. Every other method only reads them, in the same
 * order.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.template.model.TemplateCenterItem;

import java.util.List;

/**
 * Auto-generated class by Google AutoValue.
 *  Do not modify this file.
 */
abstract class $AutoValue_TemplateListResponse extends TemplateListResponse {

  private final boolean success;

  private final Long lastId;

  private final String message;

  private final int errorCode;

  private final List<TemplateCenterItem> templates;

  $AutoValue_TemplateListResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      List<TemplateCenterItem> templates) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    // Only the templates list is null-checked, and it is kept as passed; an empty list is
    // accepted. lastId and message may stay null.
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
  public List<TemplateCenterItem> getTemplates() {
    return templates;
  }

  @Override
  public String toString() {
    return "TemplateListResponse{"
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
    // Matches any TemplateListResponse by its getters. A null lastId or message equals only null,
    // and the lists must hold equal items in the same order.
    if (o instanceof TemplateListResponse) {
      TemplateListResponse that = (TemplateListResponse) o;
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
    // Each field is folded in after multiplying by 1000003; int overflow simply wraps. For a false
    // flag the first step gives 1000003 ^ 1237, and the later fields build on that.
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
