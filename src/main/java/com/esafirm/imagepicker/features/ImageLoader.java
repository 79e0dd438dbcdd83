/*
 * Queries the images of one bucket on a background thread, newest first, and hands the open cursor
 * to an ImageLoadListener. A static helper also queries videos whose path contains a given string.
 */
package com.esafirm.imagepicker.features;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.esafirm.imagepicker.features.common.ImageLoadListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    private Context context;
    private ExecutorService executor;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public void loadImages(long folderId, ImageLoadListener listener) {
        ExecutorService service = getExecutor();
        service.execute(new ImageLoadRunnable(folderId, listener));
        // Shutting down right after submitting still lets the queued query run. On the next call,
        // getExecutor makes a fresh executor because isShutdown is true.
        service.shutdown();
    }

    private ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        return executor;
    }

    private class ImageLoadRunnable implements Runnable {

        private long folderId;
        private ImageLoadListener listener;

        public ImageLoadRunnable(long folderId, ImageLoadListener listener) {
            this.folderId = folderId;
            this.listener = listener;
        }

        @Override
        public void run() {
            // The bucket id is bound to the ? placeholder as a string.
            String[] selectionArgs = {"" + folderId};
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    MediaStore.Images.Media.BUCKET_ID + " = ?",
                    selectionArgs,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");

            if (cursor == null) {
                listener.onFailed(new NullPointerException());
                return;
            }

            // The cursor is not closed here, so the listener owns closing it; the listener also
            // runs on the worker thread.
            listener.onImageLoaded(cursor);
        }
    }

    public static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
    };

    public static Cursor queryVideosByPath(ContentResolver contentResolver, String path) {
        String[] select = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.MIME_TYPE,
        };

        String where =
                MediaStore.Video.Media.DATA + " like ? ";

        // The path is wrapped in % on both sides, so any DATA containing it matches, e.g. "DCIM"
        // matches /sdcard/DCIM/Camera/a.mp4. Any % or _ inside path also acts as a wildcard.
        String[] whereArg = new String[] {"%" + path + "%" };
        String orderBy = MediaStore.Video.Media.DATE_ADDED + " DESC";


        return contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, select, where, whereArg, orderBy);
    }
}
