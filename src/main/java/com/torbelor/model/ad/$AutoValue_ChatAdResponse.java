/*
 * Holds an immutable ChatAdResponse: a boolean rt and four strings, any of which may be null, all
 * set once in the constructor. equals accepts any ChatAdResponse and compares it through its
 * getters, checking each string null-safely. hashCode mixes the same five fields, so equal objects
 * hash alike.
 */
package com.torbelor.model.ad;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ChatAdResponse extends ChatAdResponse {

  private final boolean rt;

  private final String message;

  private final String emotion;

  private final String adSwitch;

  private final String download;

  $AutoValue_ChatAdResponse(
      boolean rt,
      @Nullable String message,
      @Nullable String emotion,
      @Nullable String adSwitch,
      @Nullable String download) {
    this.rt = rt;
    this.message = message;
    this.emotion = emotion;
    this.adSwitch = adSwitch;
    this.download = download;
  }

  @Override
  public boolean isRt() {
    return rt;
  }

  @Nullable
  @Override
  public String getMessage() {
    return message;
  }

  @Nullable
  @Override
  public String getEmotion() {
    return emotion;
  }

  /**
   * The switch key is attached to the getter for Gson naming. The adapter in
   * AutoValue_ChatAdResponse writes and reads "switch" by its own string literal.
   */
  @SerializedName("switch")
  @Nullable
  @Override
  public String getAdSwitch() {
    return adSwitch;
  }

  @Nullable
  @Override
  public String getDownload() {
    return download;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatAdResponse) {
      ChatAdResponse that = (ChatAdResponse) o;
      return (this.rt == that.isRt())
           && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
           && ((this.emotion == null) ? (that.getEmotion() == null) : this.emotion.equals(that.getEmotion()))
           && ((this.adSwitch == null) ? (that.getAdSwitch() == null) : this.adSwitch.equals(that.getAdSwitch()))
           && ((this.download == null) ? (that.getDownload() == null) : this.download.equals(that.getDownload()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Booleans hash as 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
    h ^= rt ? 1231 : 1237;
    h *= 1000003;
    // A null string contributes 0, consistent with equals treating two nulls as equal.
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (emotion == null) ? 0 : emotion.hashCode();
    h *= 1000003;
    h ^= (adSwitch == null) ? 0 : adSwitch.hashCode();
    h *= 1000003;
    h ^= (download == null) ? 0 : download.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // toString prints adSwitch under its Java name, not under the JSON key switch.
    return "ChatAdResponse{"
         + "rt=" + rt + ", "
         + "message=" + message + ", "
         + "emotion=" + emotion + ", "
         + "adSwitch=" + adSwitch + ", "
         + "download=" + download
        + "}";
  }
}
