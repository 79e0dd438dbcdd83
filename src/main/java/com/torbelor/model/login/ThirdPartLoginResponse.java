/*
 * Describes the server's reply to a third-party sign-in: the platform code and platform user id,
 * the user id, avatar, nickname, new-user and bound flags, and a token. typeAdapter hands Gson the
 * AutoValue_ThirdPartLoginResponse adapter.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ThirdPartLoginResponse {
  public static TypeAdapter<ThirdPartLoginResponse> typeAdapter(Gson gson) {
    return new AutoValue_ThirdPartLoginResponse.GsonTypeAdapter(gson);
  }

  abstract public String ptId();

  abstract public int pt();

  public abstract long userId();

  public abstract String avatar();

  /**
   * The JSON keys here are new_user and nick_name, not the accessor names.
   */
  @SerializedName("new_user")
  public abstract boolean isNewUser();

  @SerializedName("nick_name")
  public abstract String nickName();

  public abstract boolean isBound();

  public abstract String token();
}
