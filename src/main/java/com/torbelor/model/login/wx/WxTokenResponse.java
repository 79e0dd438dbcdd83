/*
 * Result of exchanging an authorization code for a token. accessToken and openid are what
 * getUserInfo needs. Every field except expiresIn is marked nullable.
 */
package com.torbelor.model.login.wx;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 微信用授权码换来的 access_token 和 openid
 */
public abstract class WxTokenResponse {
  public static TypeAdapter<WxTokenResponse> typeAdapter(Gson gson) {
    return new AutoValue_WxTokenResponse.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract String accessToken();

  /**
   * A primitive int, so it has a value even when the others are null.
   */
  public abstract int expiresIn();

  @Nullable
  public abstract String refreshToken();

  @Nullable
  public abstract String openid();

  @Nullable
  public abstract String scope();

  @Nullable
  public abstract String unionid();
}
