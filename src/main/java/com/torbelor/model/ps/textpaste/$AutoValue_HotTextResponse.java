/*
 * Immutable value holder behind HotTextResponse that stores the rt flag, an optional message and a
 * required texts list, with equals, hashCode and toString based on those values.
 */
package com.torbelor.model.ps.textpaste;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_HotTextResponse extends HotTextResponse {

  private final boolean rt;

  private final String message;

  private final List<String> texts;

  $AutoValue_HotTextResponse(
      boolean rt,
      @Nullable String message,
      List<String> texts) {
    this.rt = rt;
    this.message = message;
    // texts is the only field checked for null; a missing list fails at construction with
    // NullPointerException "Null texts", while message may stay null.
    if (texts == null) {
      throw new NullPointerException("Null texts");
    }
    this.texts = texts;
  }

  @Override
  @Nullable
  public String getMessage() {
    return message;
  }

  @Override
  public boolean getRt() {
    return rt;
  }

  @Override
  public List<String> getTexts() {
    return texts;
  }

  @Override
  public String toString() {
    return "HotTextResponse{"
        + "rt=" + rt + ", "
        + "message=" + message + ", "
        + "texts=" + texts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the HotTextResponse getters, so any implementation holding equal
    // values matches, and a null message equals only a null message.
    if (o instanceof HotTextResponse) {
      HotTextResponse that = (HotTextResponse) o;
      return (this.rt == that.getRt())
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && (this.texts.equals(that.getTexts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash; 1231 and 1237
    // are the values Boolean.hashCode uses for true and false.
    h *= 1000003;
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= texts.hashCode();
    return h;
  }

}
