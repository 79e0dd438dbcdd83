/*
 * Reply to a phone-binding confirmation. Gson reads it through the adapter that typeAdapter
 * returns, so a factory must register that adapter. SerializedName maps the snake_case keys to the
 * getters.
 */
package com.torbelor.model.login;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

/**
 * 手机号绑定确认的返回：通用字段加上绑定成功的手机号
 */
@NotProguard
public abstract class MobileValidateResponse {
  public static TypeAdapter<MobileValidateResponse> typeAdapter(Gson gson) {
    return new AutoValue_MobileValidateResponse.GsonTypeAdapter(gson);
  }

  /**
   * Read from the JSON key rt.
   */
  public abstract boolean isSuccess();

  /**
   * A boxed Long, so a reply without last_id can stay null instead of 0.
   */
  @SerializedName("last_id")
  @Nullable
  public abstract Long getLastId();

  @Nullable
  public abstract String message();

  @SerializedName("error_code")
  public abstract int getErrorCode();

  /**
   * Nullable, so callers must check it before using the bound number.
   */
  @Nullable
  public abstract String getMobile();
}
