/*
 * Packs templateId into an intent for CombRewardActivity under the key "templateid" and reads it
 * back into the activity's field.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CombRewardActivityIntentBuilder {
    private final Long templateId;

    public CombRewardActivityIntentBuilder(Long templateId) {
        this.templateId = templateId;
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, CombRewardActivity.class);
        intent.putExtra("templateid", templateId);
        return intent;
    }

    public static void injectExtras(Intent intent, CombRewardActivity target) {
        Bundle extras = intent.getExtras();
        // Without the key, the field is set to null rather than left as it was.
        if (extras.containsKey("templateid")) {
            target.templateId = (Long) extras.get("templateid");
        } else {
            target.templateId = null;
        }
    }
}
