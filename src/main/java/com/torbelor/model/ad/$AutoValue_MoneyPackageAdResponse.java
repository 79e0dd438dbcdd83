/*
 * Holds an immutable MoneyPackageAdResponse. The constructor rejects a null title, adUrl or icon
 * with NullPointerException, while lastId and message may be null. equals compares any
 * MoneyPackageAdResponse field by field through its getters. hashCode mixes the same seven fields
 * in the same order.
 */
package com.torbelor.model.ad;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MoneyPackageAdResponse extends MoneyPackageAdResponse {

  private final boolean rt;

  /**
   * A boxed Long, so that a missing last_id can stay null rather than become 0.
   */
  private final Long lastId;

  private final String message;

  private final int errorCode;

  private final String title;

  private final String adUrl;

  private final String icon;

  $AutoValue_MoneyPackageAdResponse(
      boolean rt,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      String title,
      String adUrl,
      String icon) {
    this.rt = rt;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (adUrl == null) {
      // The message names the field ad_url, its JSON key, rather than adUrl.
      throw new NullPointerException("Null ad_url");
    }
    this.adUrl = adUrl;
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
  }

  @Override
  public boolean getRt() {
    return rt;
  }

  /**
   * The SerializedName annotations record the JSON keys. The adapter in
   * AutoValue_MoneyPackageAdResponse writes and reads last_id and error_code through its own
   * string literals.
   */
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
  public String getTitle() {
    return title;
  }

  @Override
  public String getAdUrl() {
    return adUrl;
  }

  @Override
  public String getIcon() {
    return icon;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoneyPackageAdResponse) {
      MoneyPackageAdResponse that = (MoneyPackageAdResponse) o;
      return (this.rt == that.getRt())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.title.equals(that.getTitle()))
           && (this.adUrl.equals(that.getAdUrl()))
           && (this.icon.equals(that.getIcon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    // Long.hashCode folds the high and low 32 bits together; a null lastId contributes 0.
    h ^= (lastId == null) ? 0 : lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    // errorCode is an int, so it is XORed in directly; for example, error code 0 leaves h
    // unchanged at this step.
    h ^= errorCode;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= adUrl.hashCode();
    h *= 1000003;
    h ^= icon.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "MoneyPackageAdResponse{"
         + "rt=" + rt + ", "
         + "lastId=" + lastId + ", "
         + "message=" + message + ", "
         + "errorCode=" + errorCode + ", "
         + "title=" + title + ", "
         + "ad_url=" + adUrl + ", "
         + "icon=" + icon
        + "}";
  }
}
