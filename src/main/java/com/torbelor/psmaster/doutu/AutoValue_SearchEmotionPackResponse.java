/*
 * Holds a search response for emotion packs (count, folders, success flag, search time and
 * message) as a value whose equals, hashCode and toString cover all five fields.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class AutoValue_SearchEmotionPackResponse extends SearchEmotionPackResponse {

  private int count;
  private List<EmotionFolder> folders;
  private boolean rt;
  private long searchTime;
  private String message;

  @Override
  @Nullable
  public List<EmotionFolder> getFolders() {
    return folders;
  }

  @Override
  @Nullable
  public String getMessage() {
    return message;
  }

  @Override
  public boolean isSuccess() {
    return rt;
  }

  @Override
  @SerializedName("search_time")
  public long getSearchTime() {
    return searchTime;
  }

  @Override
  @SerializedName("count")
  public int getCount() {
    return count;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchEmotionPackResponse) {
      SearchEmotionPackResponse that = (SearchEmotionPackResponse) o;
      // Compares through the abstract class's accessors, so any SearchEmotionPackResponse with
      // equal values matches; isSuccess is compared against the rt field.
      return (this.count == that.getCount())
           && ((this.folders == null) ? (that.getFolders() == null) : this.folders.equals(that.getFolders()))
           && (this.rt == that.isSuccess())
           && (this.searchTime == that.getSearchTime())
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.count;
    h *= 1000003;
    h ^= (this.folders == null) ? 0 : this.folders.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    // The long is folded to an int by XOR of its high and low halves, as Long.hashCode does; e.g.
    // searchTime 4294967297 (high half 1, low half 1) contributes 0.
    h ^= (int) ((searchTime >>> 32) ^ searchTime);
    h *= 1000003;
    h ^= (this.message == null) ? 0 : this.message.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SearchEmotionPackResponse{"
        + "total=" + count + ", "
        + "folders=" + folders + ", "
        + "rt=" + rt + ", "
        + "searchTime=" + searchTime + ", "
        + "message=" + message
        + "}";
  }

}
