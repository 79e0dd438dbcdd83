/*
 * Builds the launch intent for PasteTemplateActivity with a templateId extra and reads that extra
 * back into the activity's field. When the key is absent, injectExtras sets the field to null.
 */
package com.torbelor.psmaster.smearphoto;

public final class PasteTemplateActivityIntentBuilder {
  private final java.lang.Long templateId;

  public PasteTemplateActivityIntentBuilder(java.lang.Long templateId) {
    this.templateId = templateId;
  }

  public android.content.Intent createIntent(android.content.Context context) {
    android.content.Intent intent = new android.content.Intent(context, PasteTemplateActivity.class);

    intent.putExtra("templateId", templateId);

    return intent;
  }

  public static void injectExtras(android.content.Intent intent, com.torbelor.psmaster.smearphoto.PasteTemplateActivity instance) {
    android.os.Bundle extras = intent.getExtras();

    if (extras.containsKey("templateId")) {
      instance.templateId = (java.lang.Long) extras.get("templateId");
    } else {
      instance.templateId = null;
    }
  }
}
