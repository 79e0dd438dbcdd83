/*
 * Persists a login flag and a mobile number in the private "login_info" preferences file. Both
 * constructors open the same file, and the @Inject one taking Application is the one the factory
 * calls.
 */
package com.torbelor.psmaster.sp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LoginSp {
  private SharedPreferences preferences;

  public LoginSp(Context context) {
    preferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
  }

  @Inject
  public LoginSp(Application application) {
    preferences = application.getSharedPreferences("login_info", Context.MODE_PRIVATE);
  }

  public void setLoggedIn(boolean loggedIn) {
    preferences.edit().putBoolean("login", loggedIn).apply();
    // Logging out blanks the stored mobile, so hasMobile turns false along with isLoggedIn.
    if (!loggedIn) {
      setMobile("");
    }
  }

  public void setMobile(String mobile) {
    preferences.edit().putString("mobile", mobile).apply();
  }

  public boolean isLoggedIn() {
    return preferences.getBoolean("login", false);
  }

  public boolean hasMobile() {
    return !TextUtils.isEmpty(preferences.getString("mobile", ""));
  }
}
