package com.torbelor.psmaster.doutu;

import android.content.Intent;
import android.os.Bundle;

public final class VideoActivityIntentBuilder {
    /**
     * Copies extras into the activity and sets absent ones to null. The intent must carry an
     * extras bundle.
     */
    public static void bindExtras(final Intent intent, final VideoActivity value) {
        Bundle extras = intent.getExtras();
        if (extras.containsKey("templateId")) {
            value.templateId = (Long) extras.get("templateId");
        } else {
            value.templateId = null;
        }
        if (extras.containsKey("templateName")) {
            value.templateName = (String) extras.get("templateName");
        } else {
            value.templateName = null;
        }
    }
}
