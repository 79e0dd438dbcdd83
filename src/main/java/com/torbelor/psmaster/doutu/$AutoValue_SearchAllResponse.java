/*
 * Immutable value type for a search result with a success flag, an optional message and an
 * optional item list. The constructor checks nothing, so both the message and the list may be
 * null. rt returns the success flag. equals matches any SearchAllResponse and compares message and
 * list null-safely, and hashCode uses 0 for each null.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_SearchAllResponse extends SearchAllResponse {

  private final boolean success;
  private final String message;
  private final List<SearchItem> list;

  $AutoValue_SearchAllResponse(
      boolean success,
      @Nullable String message,
      @Nullable List<SearchItem> list) {
    this.success = success;
    this.message = message;
    this.list = list;
  }

  @Nullable
  @Override
  public List<SearchItem> list() {
    return list;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public boolean rt() {
    return success;
  }

  @Override
  public String toString() {
    // Labels the success flag as rt, after its accessor.
    return "SearchAllResponse{"
        + "rt=" + success
        + ", message=" + message
        + ", list=" + list
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchAllResponse) {
      SearchAllResponse that = (SearchAllResponse) o;
      return (this.success == that.rt())
          && (this.message == null ? that.message() == null : this.message.equals(that.message()))
          && (this.list == null ? that.list() == null : this.list.equals(that.list()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // success contributes 1231 when true and 1237 when false.
    h ^= success ? 1231 : 1237;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (list == null) ? 0 : list.hashCode();
    return h;
  }

}
