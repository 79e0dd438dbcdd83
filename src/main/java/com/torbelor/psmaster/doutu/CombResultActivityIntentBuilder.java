/*
 * Moves the five values for CombResultActivity through an Intent. buildIntent writes each one
 * under a fixed key, and injectExtras reads the same keys back into the activity's fields. The key
 * strings must match in both methods; previewFrom uses the key "from" and coolResult uses
 * "isCoolResult".
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public final class CombResultActivityIntentBuilder {

  private final File file;

  private final Long emotionId;

  private final Long templateId;

  private final StatisticService.PreviewFrom previewFrom;

  private final Boolean coolResult;

  public CombResultActivityIntentBuilder(File file, Long emotionId, Long templateId, StatisticService.PreviewFrom previewFrom, Boolean coolResult) {
    this.file = file;
    this.emotionId = emotionId;
    this.templateId = templateId;
    this.previewFrom = previewFrom;
    this.coolResult = coolResult;
  }

  /**
   * Builds the intent for this builder.
   */
  public Intent buildIntent(Context context) {
    Intent intent = new Intent(context, CombResultActivity.class);
    // Null values are allowed; injectExtras then finds the key present and reads back null.
    intent.putExtra("file", file);
    intent.putExtra("emotionId", emotionId);
    intent.putExtra("templateId", templateId);
    intent.putExtra("from", previewFrom);
    intent.putExtra("isCoolResult", coolResult);
    return intent;
   }

  /**
   * Injects extras from the intent into the fields of {@code target}.
   */
  public static void injectExtras(Intent intent, CombResultActivity target) {
    // getExtras returns null for an intent with no extras, which would fail here, so this expects
    // an intent such as one from buildIntent. A missing key sets the field to null.
    final Bundle extras = intent.getExtras();
    if (extras.containsKey("file")) {
      target.imageFile = (File) extras.get("file");
     } else {
      target.imageFile = null;
     }
    if (extras.containsKey("emotionId")) {
      target.emotionId = (Long) extras.get("emotionId");
     } else {
      target.emotionId = null;
     }
    if (extras.containsKey("templateId")) {
      target.templateId = (Long) extras.get("templateId");
     } else {
      target.templateId = null;
     }
    if (extras.containsKey("from")) {
      target.previewFrom = (StatisticService.PreviewFrom) extras.get("from");
     } else {
      target.previewFrom = null;
     }
    if (extras.containsKey("isCoolResult")) {
      target.coolResult = (Boolean) extras.get("isCoolResult");
     } else {
      target.coolResult = null;
     }
   }
}
