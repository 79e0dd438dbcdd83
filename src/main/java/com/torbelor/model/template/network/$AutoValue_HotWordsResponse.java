/*
 * Holds one hot-words reply as a value that cannot change once built: a success flag, an optional
 * last id and message, an error code, and a list of word strings that must not be null. All
 * methods read the same five fields in the same order, so equal objects always produce equal
 * hashes.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Auto-generated class by Google AutoValue.
 *  Do not modify this file.
 */
abstract class $AutoValue_HotWordsResponse extends HotWordsResponse {

  private final boolean success;

  private final Long lastId;

  private final String message;

  private final int errorCode;

  private final List<String> words;

  $AutoValue_HotWordsResponse(
      boolean success, @Nullable Long lastId, @Nullable String message,
      int errorCode,
      List<String> words) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    // Only the words list is null-checked; lastId and message may be null. The list is kept as
    // passed, so later caller changes show through getWords.
    if (words == null) {
      throw new NullPointerException("Null words");
    }
    this.words = words;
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
  public List<String> getWords() {
    return words;
  }

  @Override
  public String toString() {
    return "HotWordsResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "words=" + words
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any HotWordsResponse with equal values, read through its getters. For example, two
    // replies that differ only in word order are not equal, because List.equals is
    // order-sensitive.
    if (o instanceof HotWordsResponse) {
      HotWordsResponse that = (HotWordsResponse) o;
      return (this.success == that.getRt())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.words.equals(that.getWords()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. A null
    // lastId or message contributes 0, and a success flag adds 1231 for true or 1237 for false.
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
    h ^= words.hashCode();
    return h;
  }
}
