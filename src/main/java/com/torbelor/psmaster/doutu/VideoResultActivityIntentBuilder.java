/*
 * Carries videoPath into VideoResultActivity: createIntent stores it under the key videoPath, and
 * injectExtras copies it back into the activity's field.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class VideoResultActivityIntentBuilder {
    private final String videoPath;

    public VideoResultActivityIntentBuilder(String videoPath) {
        this.videoPath = videoPath;
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, VideoResultActivity.class);
        intent.putExtra("videoPath", videoPath);
        return intent;
    }

    public static void injectExtras(Intent intent, VideoResultActivity target) {
        // The intent must carry an extras bundle. A missing key sets the field to null rather than
        // keeping an old value.
        Bundle extras = intent.getExtras();
        if (extras.containsKey("videoPath")) {
            target.videoPath = (String) extras.get("videoPath");
        } else {
            target.videoPath = null;
        }
    }
}
