/*
 * Carries the five launch parameters of TemplateGroupActivity from caller to activity. The
 * constructor captures them, createIntent writes each under a key equal to the field name, and
 * injectExtras reads those same keys back into the activity's fields. The key strings in both
 * methods must stay identical for a value to survive the round trip.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class TemplateGroupActivityIntentBuilder {

  public TemplateGroupActivityIntentBuilder(String title, Long clsId, Boolean isRecommend, Boolean isLocalMore, String templateJson) {

    this.title = title;
    this.clsId = clsId;
    this.isRecommend = isRecommend;
    this.isLocalMore = isLocalMore;
    this.templateJson = templateJson;


  }

      private final String title;
    private final Long clsId;
    private final Boolean isRecommend;
    private final Boolean isLocalMore;
    private final String templateJson;


  public Intent createIntent(Context context) {
    Intent intent = new Intent(context, TemplateGroupActivity.class);
    
    intent.putExtra("title", title);
    intent.putExtra("clsId", clsId);
    intent.putExtra("isRecommend", isRecommend);
    intent.putExtra("isLocalMore", isLocalMore);
    intent.putExtra("templateJson", templateJson);
    
    return intent;
  }

  /**
   * Injects the Intent extras of {@code com.torbelor.psmaster.doutu.TemplateGroupActivity}
   * into the fields of {@code target}.
   *
   * @param intent the intent that started the activity containing {@code target}
   * @param target the instance of {@link com.torbelor.psmaster.doutu.TemplateGroupActivity} that you want to inject the
   * extras into.
   */
  public static void injectExtras(Intent intent, TemplateGroupActivity target) {
    // Each key is handled on its own: a present key is cast to the field's boxed type, and an
    // absent key resets the field to null instead of leaving an earlier value.
    Bundle extras = intent.getExtras();

    if (extras.containsKey("title")) {
        target.title = (String) extras.get("title");
    } else {
        target.title = null;
    } 
    if (extras.containsKey("clsId")) {
        // The cast expects the extra to be stored as a Long, as createIntent writes it; a value
        // stored under another type fails here with ClassCastException.
        target.clsId = (Long) extras.get("clsId");
    } else {
        target.clsId = null;
    } 
    if (extras.containsKey("isRecommend")) {
        target.isRecommend = (Boolean) extras.get("isRecommend");
    } else {
        target.isRecommend = null;
    } 
    if (extras.containsKey("isLocalMore")) {
        target.isLocalMore = (Boolean) extras.get("isLocalMore");
    } else {
        target.isLocalMore = null;
    } 
    if (extras.containsKey("templateJson")) {
        target.templateJson = (String) extras.get("templateJson");
    } else {
        target.templateJson = null;
    }
  }}
