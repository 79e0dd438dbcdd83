/*
 * Immutable value type for image details. uri, user and source must be non-null or the constructor
 * throws NullPointerException, while outSendInfo may be null. The uri is exposed through getText.
 * equals compares all four values against any ImageDetail and treats two null outSendInfo values
 * as equal, and hashCode uses 0 for a null outSendInfo.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

abstract class $AutoValue_ImageDetail extends ImageDetail {

  private final String uri;
  private final User2 user;
  private final Source source;
  private final OutSendInfo outSendInfo;

  $AutoValue_ImageDetail(
      String uri,
      User2 user,
      Source source,
      @Nullable OutSendInfo outSendInfo) {
    if (uri == null) {
      throw new NullPointerException("Null uri");
    }
    this.uri = uri;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (source == null) {
      throw new NullPointerException("Null source");
    }
    this.source = source;
    // Stored without a check, so getSendInfo may return null.
    this.outSendInfo = outSendInfo;
  }

  @Nullable
  @Override
  public OutSendInfo getSendInfo() {
    return outSendInfo;
  }

  @Override
  public Source getSource() {
    return source;
  }

  @Override
  public String getText() {
    return uri;
  }

  @Override
  public User2 getUser() {
    return user;
  }

  @Override
  public String toString() {
    return "ImageDetail{"
        + "uri=" + uri
        + ", user=" + user
        + ", source=" + source
        + ", outSendInfo=" + outSendInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImageDetail) {
      ImageDetail that = (ImageDetail) o;
      // uri, user and source are compared with equals directly because the constructor guarantees
      // they are non-null.
      return (this.uri.equals(that.getText()))
          && (this.user.equals(that.getUser()))
          && (this.source.equals(that.getSource()))
          && (this.outSendInfo == null ? that.getSendInfo() == null : this.outSendInfo.equals(that.getSendInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= uri.hashCode();
    h *= 1000003;
    h ^= user.hashCode();
    h *= 1000003;
    h ^= source.hashCode();
    h *= 1000003;
    h ^= (outSendInfo == null) ? 0 : outSendInfo.hashCode();
    return h;
  }

}
