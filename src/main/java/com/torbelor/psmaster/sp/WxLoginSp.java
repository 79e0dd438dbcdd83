/*
 * Holds three strings in the private "wx_login_info" preferences file: access token, code and open
 * id. Each setter saves its own key with apply, and each getter returns an empty string when that
 * key was never written.
 */
package com.torbelor.psmaster.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class WxLoginSp {
  private SharedPreferences preferences;

  public WxLoginSp(Context context) {
    preferences = context.getSharedPreferences("wx_login_info", Context.MODE_PRIVATE);
  }

  /**
   * apply writes to disk in the background, but the getters see the new value at once.
   */
  public void setAccessToken(String accessToken) {
    preferences.edit().putString("access_token", accessToken).apply();
  }

  public void setCode(String code) {
    preferences.edit().putString("code", code).apply();
  }

  public void setOpenId(String openId) {
    preferences.edit().putString("open_id", openId).apply();
  }

  public String getAccessToken() {
    return preferences.getString("access_token", "");
  }

  public String getCode() {
    return preferences.getString("code", "");
  }

  public String getOpenId() {
    return preferences.getString("open_id", "");
  }
}
