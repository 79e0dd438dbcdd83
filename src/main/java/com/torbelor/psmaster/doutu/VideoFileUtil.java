/*
 * Gives the directories for template videos and finished videos, and builds output file names that
 * keep the source name and extension and add a millisecond timestamp.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoFileUtil {
    private static boolean isExternalStorageMounted() {
        String status = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(status)) {
            return true;
        }

        return false;
    }

    /**
     * 获取视频保存目录
     *
     * @param context Context
     * @return 保存目录，可能为null
     */
    @Nullable
    public static File getVideoArchiveDir(Context context) {
        return ArchiveUtils.getExternalDir(context);
    }

    /**
     * 获取应用私有的video目录
     *
     * @param context Context
     * @return video目录，外部存储未挂载时为null
     */
    @Nullable
    public static File getVideoDir(Context context) {
        // Returns null unless external storage reports MEDIA_MOUNTED; otherwise Context.getDir
        // gives the app's private video directory, creating it if needed.
        if (!isExternalStorageMounted()) {
            return null;
        }

        return context.getDir("video", Context.MODE_PRIVATE);
    }

    /**
     * 生成视频文件名称
     * @param path 视频原来地址
     * @return 视频文件名称
     */
    public static String generateVideoFileName(String path) {
        StringBuilder sb = new StringBuilder();

        // Example: /a/b/clip.mp4 gives start 4 and end 9, so the base is clip and the result is
        // clip_<time>.mp4; for /a.b/clip the dot comes before the slash, so the path counts as
        // having no extension and gets .mp4.
        int start = path.lastIndexOf("/");
        int end = path.lastIndexOf(".");
        // When the path has neither a slash nor a dot, both indexes are -1 and the else branch
        // calls substring(0, -1), which throws.
        if (end < start) {
            sb.append(path.substring(start + 1));
        } else {
            sb.append(path.substring(start + 1, end));
        }

        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.getDefault());
        String time = dateFormat.format(new Date(System.currentTimeMillis()));
        sb.append("_").append(time);

        if (end < start) {
            sb.append(".mp4");
        } else {
            sb.append(path.substring(end));
        }

        return sb.toString();
    }
}
