/*
 * Immutable response value with a total, an optional last id, an optional list of emotion folders,
 * an rt flag, a search time and an optional message. The SerializedName annotations give last_id
 * and search_time as the JSON keys for those two values. Equality and hashing cover all six values
 * and treat two nulls as equal.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_SpecialEmotionPackResponse extends SpecialEmotionPackResponse {
  private final int total;

  private final Long lastId;

  private final List<EmotionFolder> folders;

  private final boolean rt;

  private final long searchTime;

  private final String message;

  /**
   * No checks here: lastId, folders and message may be null, and the folder list is kept by
   * reference as passed in, not copied.
   */
  $AutoValue_SpecialEmotionPackResponse(
      int total,
      @Nullable Long lastId,
      @Nullable List<EmotionFolder> folders,
      boolean rt,
      long searchTime,
      @Nullable String message) {
    this.total = total;
    this.lastId = lastId;
    this.folders = folders;
    this.rt = rt;
    this.searchTime = searchTime;
    this.message = message;
  }

  @Override
  public int total() {
    return total;
  }

  @Nullable
  @Override
  @SerializedName("last_id")
  public Long lastId() {
    return lastId;
  }

  @Nullable
  @Override
  public List<EmotionFolder> folders() {
    return folders;
  }

  @Override
  public boolean rt() {
    return rt;
  }

  @Override
  @SerializedName("search_time")
  public long searchTime() {
    return searchTime;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SpecialEmotionPackResponse) {
      SpecialEmotionPackResponse that = (SpecialEmotionPackResponse) o;
      // Nullable values use null-safe equality so two nulls match, primitives use ==, and the
      // folder lists compare element by element under List.equals.
      return ((this.total == that.total()))
           && ((this.lastId == null) ? (that.lastId() == null) : this.lastId.equals(that.lastId()))
           && ((this.folders == null) ? (that.folders() == null) : this.folders.equals(that.folders()))
           && ((this.rt == that.rt()))
           && ((this.searchTime == that.searchTime()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.total;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : this.lastId.hashCode();
    h *= 1000003;
    h ^= (folders == null) ? 0 : this.folders.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    // Folds the 64-bit value into the int hash by XORing its high 32 bits with its low bits, as
    // Long.hashCode does.
    h ^= (searchTime >>> 32) ^ searchTime;
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SpecialEmotionPackResponse{"
         + "total=" + total + ", "
         + "lastId=" + lastId + ", "
         + "folders=" + folders + ", "
         + "rt=" + rt + ", "
         + "searchTime=" + searchTime + ", "
         + "message=" + message
        + "}";
  }
}
