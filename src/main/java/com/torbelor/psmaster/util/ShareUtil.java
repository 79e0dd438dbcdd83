package com.torbelor.psmaster.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

/**
 * Sends files to other apps.
 */
public class ShareUtil {
    /**
     * Sends a video file to the app with packageName, or lets the user choose an app when
     * packageName is null. When no app can take it, a toast says so.
     */
    public static void shareVideo(Activity activity, File videoFile, @Nullable String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(videoFile));
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        } else {
            intent = Intent.createChooser(intent, "分享视频");
        }

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
