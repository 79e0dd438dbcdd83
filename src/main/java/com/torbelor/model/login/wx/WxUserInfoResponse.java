/*
 * Profile reply from getUserInfo. Gson fills it through the adapter that typeAdapter returns. None
 * of its getters is marked nullable.
 */
package com.torbelor.model.login.wx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * 微信用户信息：昵称、性别（1 男，2 女）和头像地址
 */
public abstract class WxUserInfoResponse {
  public static TypeAdapter<WxUserInfoResponse> typeAdapter(Gson gson) {
    return new AutoValue_WxUserInfoResponse.GsonTypeAdapter(gson);
  }

  public abstract String openid();

  public abstract String nickname();

  /**
   * Holds the numeric code the reply sends, as the class comment describes.
   */
  public abstract int sex();

  public abstract String city();

  public abstract String province();

  public abstract String country();

  public abstract String headimgurl();

  public abstract String unionid();

  public abstract List<String> privilege();
}
