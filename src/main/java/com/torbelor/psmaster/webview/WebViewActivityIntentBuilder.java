/*
 * Creates the intent that opens WebViewActivity and reads it back: createIntent stores the URL
 * under "mUrl" and the title under "title", and readExtras copies those extras into the activity's
 * fields. A missing key sets the field to null, so both methods must use the same keys.
 */
package com.torbelor.psmaster.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class WebViewActivityIntentBuilder {
  private final String url;

  private final String title;

  public WebViewActivityIntentBuilder(String url, String title) {  
    this.url = url;
    this.title = title;
  }

  public Intent createIntent(Context context) {  
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("mUrl", url);
    intent.putExtra("title", title);
    return intent;
  }

  public static void readExtras(Intent intent,WebViewActivity target) {  
    Bundle extras = intent.getExtras();
    if ( extras.containsKey("mUrl")) {
      target.url = (String) extras.get("mUrl");
    } else {
      target.url = null;
    }
    if ( extras.containsKey("title")) {
      target.title = (String) extras.get("title");
    } else {
      target.title = null;
    }
  }
}
