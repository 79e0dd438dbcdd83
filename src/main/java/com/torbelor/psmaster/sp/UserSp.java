/*
 * Process-wide singleton that writes a User's id, name, avatar, gender and mobile into the
 * "user_info" preferences file and rebuilds a User from those keys.
 */
package com.torbelor.psmaster.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.torbelor.model.account.User;

public class UserSp {
  private SharedPreferences preferences;
  private static UserSp instance;

  private UserSp(Context context) {
    preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
  }

  /**
   * Synchronized so concurrent first calls create only one instance. The Context of the first call
   * is the one kept, and later Context arguments are ignored.
   */
  public static synchronized UserSp getInstance(Context context) {
    if (instance == null) {
      instance = new UserSp(context);
    }

    return instance;
  }

  public void saveUser(User user) {
    preferences.edit()
        .putLong("id", user.getId())
        .putString("name", user.getName())
        .putString("avatar", user.getAvatar())
        .putInt("gender", user.getGender())
        .putString("mobile", user.getMobile())
        .apply();
  }

  public User getUser() {
    // Defaults when nothing has been saved: id -1, empty name, avatar and mobile, and gender 3.
    return User.createWithMobile(preferences.getLong("id", -1),
        preferences.getString("name", ""),
        preferences.getString("avatar", ""),
        preferences.getInt("gender", 3),
        preferences.getString("mobile", ""));
  }
}
