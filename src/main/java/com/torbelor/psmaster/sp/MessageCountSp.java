/*
 * Stores separate comment and like counts in the "message_count" preferences file, each reading as
 * 0 until written. getTotalCount sums them, and isEmpty and the clear methods are built on the
 * getters and setters.
 */
package com.torbelor.psmaster.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 未读通讯数量
 */
public class MessageCountSp {
  private SharedPreferences preferences;

  public MessageCountSp(Context context) {
    preferences = context.getSharedPreferences("message_count", Context.MODE_PRIVATE);
  }

  public void setCommentCount(int count) {
    preferences.edit().putInt("comment_count", count).apply();
  }

  public void setLikeCount(int count) {
    preferences.edit().putInt("like_count", count).apply();
  }

  public int getCommentCount() {
    return preferences.getInt("comment_count", 0);
  }

  public int getLikeCount() {
    return preferences.getInt("like_count", 0);
  }

  // 总数最多不超过 99
  public int getTotalCount() {
    // The cap applies only to the sum: 70 comments and 40 likes give 110, reported as 99, while
    // each getter still returns its own stored value.
    return Math.min(getCommentCount() + getLikeCount(), 99);
  }

  public boolean isEmpty() {
    return getTotalCount() == 0;
  }

  public void clearCommentCount() {
    setCommentCount(0);
  }

  public void clearLikeCount() {
    setLikeCount(0);
  }
}
