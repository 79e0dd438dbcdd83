/*
 * Builds and reads the launch intent of the result activity, using the extra key "content" in both
 * directions, so the writer and the reader must keep the same key.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class LotsPicOneClickResultActivityIntentBuilder {

  private final String content;

  public LotsPicOneClickResultActivityIntentBuilder(String content) {
    this.content = content;
  }

  /**
   * Build the {@code Intent} to launch the target {@code Activity}.
   */
  public Intent buildIntent(Context context) {
    Intent intent = new Intent(context, LotsPicOneClickResultActivity.class);
    intent.putExtra("content", content);
    return intent;
  }

  public static String getContent(Intent intent) {
    Bundle extras = intent.getExtras();
    // Returns null when the extras hold no content key.
    if (extras.containsKey("content")) return (String) extras.get("content");
    return null;
  }
}
