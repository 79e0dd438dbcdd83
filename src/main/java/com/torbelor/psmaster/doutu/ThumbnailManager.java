/*
 * Builds small PNG thumbnails of images and caches them in the app's cache folder. getThumbnail
 * answers at once. It returns the cached file's uri when a thumbnail with that name and size
 * already exists. Otherwise it returns the original uri and queues a job on a single-thread
 * executor, so a later call finds the file. Local file uris are read directly, while http and
 * https uris are first resolved to a downloaded cache file through FrescoCacheFileManager.
 * SaveThumbnailJob decodes the source downsampled, writes a temp file and renames it into place.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ThumbnailManager {
    /**
     * Folder shared by getThumbnail's lookups and the jobs' writes; file names inside it come from
     * buildThumbnailName.
     */
    File cacheDir;
    Context context;
    private Executor executor;

    /**
     * Thumbnails go to the "thumbnail" folder of the app's cache dir and are made one at a time
     * on a background thread.
     */
    public ThumbnailManager(Context context) {
        // Keeping the application context means a passed Activity is not held by queued jobs.
        this.context = context.getApplicationContext();
        this.cacheDir = new File(context.getCacheDir(), "thumbnail");
        // The result is not checked; if the folder is missing, opening the temp file later throws
        // FileNotFoundException, which the job catches and prints.
        this.cacheDir.mkdirs();
        // One worker thread, so queued jobs start in submission order, one after another; http
        // jobs continue on the Rx io scheduler, outside this thread.
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Holds one request's source, target and size; run does the work on the calling thread, and
     * the class is not a Runnable.
     */
    private static class SaveThumbnailJob {
        private final File source;
        private final File target;
        private final int reqWidth;
        private final int reqHeight;

        SaveThumbnailJob(File source, File target, int reqWidth, int reqHeight) {
            this.source = source;
            this.target = target;
            this.reqWidth = reqWidth;
            this.reqHeight = reqHeight;
        }

        /**
         * For example, ".../thumbnail/a.png_200_100" gives ".../thumbnail/a.png_200_100.tmp" in
         * the same folder, so the later rename stays within one directory.
         */
        private File getTempFile(File saved) {
            return new File(saved.getParent(), saved.getName() + ".tmp");
        }

        /**
         * Close errors are only printed, so a failed close never hides the decode's result.
         */
        private static void closeQuietly(FileInputStream stream) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * A null source is skipped without output. When the image can't be decoded nothing is
         * written, so getThumbnail keeps returning the original uri and queues a new try on its
         * next call.
         */
        public void run() {
            Logger.t("ThumbnailManager").d("生成封面缩略图");

            if (source != null) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the image's size into outWidth and outHeight,
                    // without allocating pixels; the stream is then reopened because this pass has
                    // consumed it.
                    options.inJustDecodeBounds = true;
                    FileInputStream boundsStream = new FileInputStream(source);
                    try {
                        BitmapFactory.decodeStream(boundsStream, null, options);
                    } finally {
                        closeQuietly(boundsStream);
                    }

                    // Largest power-of-two sample size that keeps both sides at or above the requested size
                    int inSampleSize = 1;
                    // Example: a 1000x800 source requested at 200x200 gives 500 and 400, both
                    // pass, so the size becomes 2. Then 250 and 200 pass, so it becomes 4. Then
                    // 125 fails, so the decode uses 4 and gives about 250x200.
                    while (options.outWidth / inSampleSize / 2 >= reqWidth &&
                            options.outHeight / inSampleSize / 2 >= reqHeight) {
                        inSampleSize *= 2;
                    }

                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inSampleSize = inSampleSize;

                    FileInputStream pixelStream = new FileInputStream(source);
                    Bitmap scaled;
                    try {
                        scaled = BitmapFactory.decodeStream(pixelStream, null, decodeOptions);
                    } finally {
                        closeQuietly(pixelStream);
                    }
                    // decodeStream returns null when the data is not a decodable image.
                    if (scaled == null) {
                        return;
                    }

                    FileOutputStream fileOutputStream = null;
                    File file = getTempFile(target);
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        // PNG is lossless, so compress ignores the quality value 50.
                        // The file takes the target name only after compress has succeeded.
                        if (scaled.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream)) {
                            // The rename's result is not checked; when compress returns false the
                            // temp file is left behind and no target is created.
                            file.renameTo(target);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (FileNotFoundException e) {
                    // Thrown when the source file can't be opened; the job ends without a
                    // thumbnail.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Example: last segment "a.png" with 200 and 100 gives "a.png_200_100". Each call made before
     * the thumbnail exists queues another job, so repeated calls for one uri can build it more
     * than once.
     */
    public Uri getThumbnail(Uri uri, final int width, final int height) {
        String name = buildThumbnailName(uri.getLastPathSegment(), width, height);
        // A decoded segment holding a separator would point outside cacheDir; it gets no cache.
        if (name.contains(File.separator)) {
            return uri;
        }
        final File saved = new File(cacheDir, name);

        if (saved.exists()) {
            Logger.t("ThumbnailManager").d("显示缓存封面");
            return Uri.fromFile(saved);
        }

        Logger.t("ThumbnailManager").d("显示原图封面");

        loadThumbnailAsync(uri, width, height);

        return uri;
    }

    private void loadThumbnailAsync(final Uri uri, final int width, final int height) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Uris with other schemes, such as content, get no thumbnail, so getThumbnail
                // keeps returning them unchanged.
                String scheme = uri.getScheme();

                // The name is rebuilt the same way as in getThumbnail, so the job writes exactly
                // where the lookup looks.
                final File saved = new File(cacheDir, buildThumbnailName(uri.getLastPathSegment(), width, height));

                if ("file".equalsIgnoreCase(scheme)) {
                    // The encoded path is used as the file path as it stands.
                    saveThumbnail(new File(uri.getEncodedPath()), saved, width, height);
                } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    // Both scheduler stages use the io scheduler
                    new FrescoCacheFileManager(context, uri.toString()).observeCacheFile()
                            .observeOn(Schedulers.io())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Action1<FrescoCacheFileManager.FrescoCacheFile>() {
                                @Override
                                public void call(FrescoCacheFileManager.FrescoCacheFile fresCacheFile) {
                                    // This runs on an io thread, not on the executor, so an http
                                    // job can overlap with the next queued job.
                                    saveThumbnail(fresCacheFile.getFile(), saved, width, height);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Failures to get the cache file are only printed, and no
                                    // thumbnail is made.
                                    throwable.printStackTrace();
                                }
                            });
                }
            }
        });
    }

    /**
     * Runs the job on the caller's thread, which is either the executor or the Rx io scheduler.
     */
    final void saveThumbnail(File source, File target, final int reqWidth, final int reqHeight) {
        SaveThumbnailJob job = new SaveThumbnailJob(source, target, reqWidth, reqHeight);
        job.run();
    }


    /**
     * The name has the form "<segment>_<width>_<height>"; a null segment gives "null_..." through
     * string concatenation.
     */
    private String buildThumbnailName(String pathSegment, int width, int height) {
        return pathSegment + "_" + width + "_" + height;
    }
}
