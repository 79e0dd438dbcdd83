package com.torbelor.buguabase.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * @see SharedPreferences
 */
public class SharedPrefsWrapper {

  private final SharedPreferences prefs;

  /**
   * Package-private, so instances are built from within this package; the preferences file is
   * private to the app.
   */
  SharedPrefsWrapper(Application application, String prefsName) {
    prefs = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }

  /**
   * @return the stored string, or null if it does not exist.
   */
  public String getString(String key) {
    // Null both when the key is absent and when prefs is null.
    return prefs != null ? prefs.getString(key, null) : null;
  }

  /**
   * Just like {@link #putString(String, String)}.
   */
  public boolean putLong(String key, long value) {
    // Unlike putString, an empty key is not rejected here.
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(key, value);
      // commit() writes synchronously and blocks the caller; it returns whether the values reached
      // persistent storage.
      return editor.commit();
    } else {
      return false;
    }
  }

  /**
   * Synchronously saves <code>json</code> under <code>key</code>; an empty key is not saved.
   *
   * @return whether the value was committed
   */
  public boolean putString(String key, String json) {
    if (prefs != null && !TextUtils.isEmpty(key)) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString(key, json);
      return editor.commit();
    } else {
      return false;
    }
  }

  /**
   * Just like {@link #putString(String, String)}.
   */
  public boolean putInt(String key, int value) {
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt(key, value);
      return editor.commit();
    } else {
      return false;
    }
  }

  /**
   * Returns defaultValue when the key is absent; a key stored with another type makes
   * SharedPreferences throw ClassCastException.
   */
  public long getLong(String key, long defaultValue) {
    return prefs != null ? prefs.getLong(key, defaultValue) : defaultValue;
  }

  public int getInt(String key, int defaultValue) {
    return prefs != null ? prefs.getInt(key, defaultValue) : defaultValue;
  }

  /**
   * Just like {@link #putString(String, String)}.
   */
  public boolean putBoolean(String key, boolean value) {
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean(key, value);
      return editor.commit();
    } else {
      return false;
    }
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return prefs != null ? prefs.getBoolean(key, defaultValue) : defaultValue;
  }
}
