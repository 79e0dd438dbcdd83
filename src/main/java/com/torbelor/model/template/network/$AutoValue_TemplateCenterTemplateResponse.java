/*
 * Holds one template-center reply for a single template as a value that cannot change once built.
 * It carries the shared success flag, last id, message and error code, plus a thumb string and a
 * Template, neither of which may be null. The thumb string is read back through getName, and
 * equals matches it against the other object's getName.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.template.model.Template;

/**
 * Auto-generated class by Google AutoValue.
 *  Do not modify this file.
 */
abstract class $AutoValue_TemplateCenterTemplateResponse extends TemplateCenterTemplateResponse {

  private final boolean success;

  private final Long lastId;

  private final String message;

  private final int errorCode;

  /**
   * Exposed through getName, not a getter named thumb, and printed as thumb by toString.
   */
  private final String thumb;

  private final Template template;

  $AutoValue_TemplateCenterTemplateResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      String thumb,
      Template template) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    // thumb is checked before template, so when both are null the exception message is "Null
    // thumb".
    if (thumb == null) {
      throw new NullPointerException("Null thumb");
    }
    this.thumb = thumb;
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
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

  /**
   * Returns the thumb field.
   */
  @Override
  public String getName() {
    return thumb;
  }

  @Override
  public Template getTemplate() {
    return template;
  }

  @Override
  public String toString() {
    return "TemplateCenterTemplateResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "thumb=" + thumb + ", "
        + "template=" + template
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TemplateCenterTemplateResponse matches if its getters return equal values. thumb is
    // compared with that.getName(), and template is compared by Template.equals.
    if (o instanceof TemplateCenterTemplateResponse) {
      TemplateCenterTemplateResponse that = (TemplateCenterTemplateResponse) o;
      return (this.success == that.getRt())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.thumb.equals(that.getName()))
           && (this.template.equals(that.getTemplate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before XORing in each of the six fields in turn. This is the same
    // order equals uses, so equal objects hash alike. A null lastId or message adds 0.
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
    h ^= thumb.hashCode();
    h *= 1000003;
    h ^= template.hashCode();
    return h;
  }
}
