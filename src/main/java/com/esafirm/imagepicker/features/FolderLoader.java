/*
 * Reads the device's external images on a background thread and turns them into Image objects,
 * optionally grouped into sorted Folder objects. loadFolders queues an ImageLoadRunnable on a
 * lazily created single-thread executor. The runnable queries one row per bucket, drops missing or
 * empty files, then groups and sorts the folders. It reports through the listener on the worker
 * thread. shutdown discards the executor, so the next load creates a new one.
 */
package com.esafirm.imagepicker.features;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.esafirm.imagepicker.features.common.ImageLoaderListener;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Folder;
import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FolderLoader {

    private Context context;
    private ExecutorService executor;
    /**
     * Entries 0 to 4 are read by position in run, so their order matters. The count alias holds
     * each bucket's row total because of the grouping in run.
     */
    private final String[] projection = new String[] {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            "COUNT(*) AS count"
    };

    public FolderLoader(Context context) {
        this.context = context;
    }

    /**
     * Recreated after shutdown sets the field to null. With a single thread, loads run one at a
     * time in the order they were queued.
     */
    private ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        return executor;
    }

    public void loadFolders(boolean isFolder, ImageLoaderListener listener) {
        getExecutor().execute(new ImageLoadRunnable(isFolder, listener));
    }

    /**
     * ExecutorService.shutdown does not stop a load that is already running, so that load's
     * listener is still called.
     */
    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    private class ImageLoadRunnable implements Runnable {

        private boolean buildFolders;
        private ImageLoaderListener listener;

        public ImageLoadRunnable(boolean buildFolders, ImageLoaderListener listener) {
            this.buildFolders = buildFolders;
            this.listener = listener;
        }

        @Override
        public void run() {
            // DATE_ADDED without a direction sorts ascending, which is why the loop starts at the
            // last row. The selection's unpaired parentheses assume the provider wraps it as
            // (selection), giving (1==1) GROUP BY (bucket_id).
            String order = MediaStore.Images.Media.DATE_ADDED;

            // The selection smuggles a GROUP BY clause in, giving one row per bucket
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    "1==1" + ") GROUP BY (" + MediaStore.Images.Media.BUCKET_ID,
                    null,
                    order);
            // The activity's showError shows "Images not exist" for this NullPointerException.
            if (cursor == null) {
                listener.onFailed(new NullPointerException());
                return;
            }
            List<Image> images = new ArrayList<>(cursor.getCount());
            Map<String, Folder> folderMap = buildFolders ? new HashMap<String, Folder>() : null;
            // Walk the rows from the newest to the oldest
            try {
            if (cursor.moveToLast()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex(projection[0]));
                    String name = cursor.getString(cursor.getColumnIndex(projection[1]));
                    String path = cursor.getString(cursor.getColumnIndex(projection[2]));
                    long bucketId = cursor.getLong(cursor.getColumnIndex(projection[3]));
                    String bucketName = cursor.getString(cursor.getColumnIndex(projection[4]));
                    int count = cursor.getInt(cursor.getColumnIndex("count"));

                    // In a do-while, continue jumps to the moveToPrevious condition, so this row
                    // is skipped without ending the loop.
                    if (path == null) continue;
                    File file = new File(path);
                    if (file.exists() && file.length() > 0) {
                        Image image = new Image(id, name, path, false);
                        images.add(image);
                        if (folderMap != null) {
                            // Folders are keyed by parent directory, not by bucketId. The first
                            // row seen for a directory fixes the folder's id, name and count;
                            // later rows for that directory only add their image.
                            String folderPath = file.getParent();
                            Folder folder = folderMap.get(folderPath);
                            if (folder == null) {
                                folder = new Folder(bucketId, bucketName, folderPath, count);
                                folderMap.put(folderPath, folder);
                            }
                            folder.getImages().add(image);
                        }
                    }
                } while (cursor.moveToPrevious());
            }
            } catch (RuntimeException e) {
                // The finally block still closes the cursor on this early return.
                listener.onFailed(e);
                return;
            } finally {
                cursor.close();
            }

            // sort buckets,把handpick放第一位，Camera放第二位，其它的按首字母
            List<Folder> folders = null;
            if (folderMap != null) {
                folders = new ArrayList<>(folderMap.values());
                Collections.sort(folders, new Comparator<Folder>() {
                    @Override
                    public int compare(final Folder lhs, final Folder rhs) {
                        final int lhsPriority = folderPriority(lhs);
                        final int rhsPriority = folderPriority(rhs);

                        // Explicit comparisons are used instead of subtraction, which would
                        // overflow near Integer.MIN_VALUE.
                        if (lhsPriority == rhsPriority) return 0;
                        else if (lhsPriority > rhsPriority) return 1;
                        else return -1;
                    }

                    private int folderPriority(final Folder folder) {
                        final int HANDPICK_PRIORITY = Integer.MIN_VALUE;
                        final int CAMERA_PRIORITY   = (Integer.MIN_VALUE + 1);

                        // A handpick bucket has highest priority
                        if (AlbumUtil.isHandpickFolder(folder.getFolderPath())) {
                            return HANDPICK_PRIORITY;
                        }

                        // The camera bucket has intermediate priority
                        if (AlbumUtil.isCameraFolder(folder.getFolderName())) {
                            return CAMERA_PRIORITY;
                        }

                        // All other buckets are ordered by their first character
                        final String bucketName = folder.getFolderName();
                        if (!TextUtils.isEmpty(bucketName)) {
                            // The char widens to its character code, e.g. 'A' gives 65 and 'a'
                            // gives 97, so uppercase names sort before lowercase ones.
                            return 0 + bucketName.charAt(0);
                        }

                        // A null or empty name gets 0, which sorts before every named bucket but
                        // after handpick and camera.
                        return 0;
                    }
                });
            }

            listener.onImageLoaded(images, folders);
        }

    }
}
