/*
 * Process-wide holder of the newest_image preferences file, created once under a class lock.
 * saveNewest records an emotion id and create time, resets first_show_time to 0 and sets is_show
 * to true in one apply(), which writes in the background.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.SharedPreferences;

public class NewestImage {
  private SharedPreferences preferences;
  private static NewestImage instance;

  private NewestImage(Context context) {
    preferences = context.getSharedPreferences("newest_image", Context.MODE_PRIVATE);
  }

  public static NewestImage getInstance(Context context) {
    if (instance == null) {
      synchronized (NewestImage.class) {
        if (instance == null) {
          instance = new NewestImage(context);
        }
      }
    }
    return instance;
  }

  public void saveNewest(long emotionId, long createTime) {
    preferences.edit()
      .putLong("emotion_id", emotionId)
      .putLong("create_time", createTime)
      .putLong("first_show_time", 0)
      .putBoolean("is_show", true)
      .apply();
  }
}
