/*
 * Immutable value for a token reply, holding access and refresh tokens, expiry, openid, scope and
 * unionid. The constructor stores each argument as given, so every string may be null. equals,
 * hashCode and toString all read the same six fields, so instances compare equal exactly when each
 * field matches.
 */
package com.torbelor.model.login.wx;

import android.support.annotation.Nullable;

/**
 *{
 * "access_token":"ACCESS_TOKEN",
 * "expires_in":7200,
 * "refresh_token":"REFRESH_TOKEN",
 * "openid":"OPENID",
 * "scope":"SCOPE",
 * "unionid": "UNIONID"
 * }
 */
abstract class $AutoValue_WxTokenResponse extends WxTokenResponse {

  private final String accessToken;

  private final int expiresIn;

  private final String refreshToken;

  private final String openid;

  private final String scope;

  private final String unionid;

  /**
   * Null is accepted for every string. expiresIn is a plain int, so an absent expiry is whatever
   * the caller passes, which is 0 from the Gson adapter's default.
   */
  $AutoValue_WxTokenResponse(
      @Nullable String accessToken,
      int expiresIn,
      @Nullable String refreshToken,
      @Nullable String openid,
      @Nullable String scope,
      @Nullable String unionid) {
    this.accessToken = accessToken;
    this.expiresIn = expiresIn;
    this.refreshToken = refreshToken;
    this.openid = openid;
    this.scope = scope;
    this.unionid = unionid;
  }

  @Nullable
  @Override
  public String accessToken() {
    return accessToken;
  }

  @Override
  public int expiresIn() {
    return expiresIn;
  }

  @Nullable
  @Override
  public String openid() {
    return openid;
  }

  @Nullable
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @Nullable
  @Override
  public String scope() {
    return scope;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any WxTokenResponse, not only this class, and reads the other side through its
    // accessors. Each string uses a null-safe check, so two null tokens count as equal.
    if (o instanceof WxTokenResponse) {
      WxTokenResponse that = (WxTokenResponse) o;
      return (this.accessToken == null ? that.accessToken() == null : this.accessToken.equals(that.accessToken()))
           && (this.expiresIn == that.expiresIn())
           && (this.refreshToken == null ? that.refreshToken() == null : this.refreshToken.equals(that.refreshToken()))
           && (this.openid == null ? that.openid() == null : this.openid.equals(that.openid()))
           && (this.scope == null ? that.scope() == null : this.scope.equals(that.scope()))
           && (this.unionid == null ? that.unionid() == null : this.unionid.equals(that.unionid()));
    }
    return false;
  }

  @Nullable
  @Override
  public String unionid() {
    return unionid;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field, in the same order as equals, multiplies by 1000003 and
    // XORs in that field's hash, with null giving 0. Int overflow simply wraps, and equal objects
    // always produce equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (accessToken == null) ? 0 : accessToken.hashCode();
    h *= 1000003;
    h ^= expiresIn;
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h *= 1000003;
    h ^= (openid == null) ? 0 : openid.hashCode();
    h *= 1000003;
    h ^= (scope == null) ? 0 : scope.hashCode();
    h *= 1000003;
    h ^= (unionid == null) ? 0 : unionid.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Labels use the JSON key spellings rather than the accessor names, and the tokens are printed
    // in full.
    return "WxTokenResponse{"
        + "access_token=" + accessToken + ", "
        + "expires_in=" + expiresIn + ", "
        + "refresh_token=" + refreshToken + ", "
        + "openid=" + openid + ", "
        + "scope=" + scope + ", "
        + "unionid=" + unionid
        + "}";
  }

}
