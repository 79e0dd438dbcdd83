/*
 * Passes the template id and name to VideoActivity through Intent extras; buildIntent writes them
 * and bindExtras reads them back under the same two keys.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class VideoActivityIntentBuilder {
    private final Long templateId;
    private final String templateName;

    public VideoActivityIntentBuilder(Long templateId, String templateName) {
        this.templateId = templateId;
        this.templateName = templateName;
    }

    public Intent buildIntent(Context context) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("templateName", templateName);
        return intent;
    }

    public static void bindExtras(final Intent intent, final VideoActivity value) {
        // The Intent must carry extras; getExtras() returns null otherwise, and containsKey would
        // then throw.
        Bundle extras = intent.getExtras();
        if (extras.containsKey("templateId")) {
            value.templateId = (Long) extras.get("templateId");
        } else {
            // An absent key clears the field instead of keeping an earlier value.
            value.templateId = null;
        }
        if (extras.containsKey("templateName")) {
            value.templateName = (String) extras.get("templateName");
        } else {
            value.templateName = null;
        }
    }
}
