/*
 * Carries a template id into TemplateEditPageActivity: createIntent stores it as an extra under
 * the "templateId" key, and injectExtras reads that key back into the activity's field, or sets
 * the field to null when the key is absent. Both methods must use the same key.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class TemplateEditPageActivityIntentBuilder {
  private final Long templateId;

  public TemplateEditPageActivityIntentBuilder(Long templateId) {
    this.templateId = templateId;
  }

  public Intent createIntent(Context context) {
    Intent sIntent = new Intent(context, TemplateEditPageActivity.class);
    sIntent.putExtra("templateId", templateId);
    return sIntent;
  }

  public static void injectExtras(Intent sourceIntent, TemplateEditPageActivity targetActivity) {
    Intent intent = sourceIntent;
    Bundle bundle = intent.getExtras();
    if (bundle.containsKey("templateId")) {
      targetActivity.templateId = (Long) bundle.get("templateId");
    } else {
      targetActivity.templateId = null;
    }
  }
}
