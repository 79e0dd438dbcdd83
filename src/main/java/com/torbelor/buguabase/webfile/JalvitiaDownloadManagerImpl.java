/*
 * Stores download tasks in the download_task table through a SQLBrite BriteDatabase. The observe
 * methods return query Observables that emit again when the table changes through this database,
 * while getTaskByUrl reads once. Writes build ContentValues with JalvitiaDownloadTask.marshal, so
 * only the columns set are written. Progress writes are throttled to at most one per 100 ms on a
 * lazily made single-thread executor; an immediate write first drains that executor so the newest
 * size lands last.
 */
package com.torbelor.buguabase.webfile;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.squareup.sqlbrite.BriteDatabase;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import rx.Observable;
import rx.functions.Func1;

public class JalvitiaDownloadManagerImpl implements IJalvitiaDownloadManager {
    private final BriteDatabase database;
    /**
     * Single-thread executor for throttled progress writes, created on first need; null until a
     * throttled write is queued.
     */
    private ExecutorService executor;
    // 上次写入下载进度的时间，用于限制数据库更新频率
    private long lastUpdateMillis = 0;

    public JalvitiaDownloadManagerImpl(final BriteDatabase database) {
        this.database = database;
    }

    @Override
    public Observable<JalvitiaDownloadTask> observeTaskByUrl(String url) {
        // Emits the matching task again whenever download_task changes through this BriteDatabase.
        return database.createQuery("download_task", "SELECT *\nFROM download_task\nWHERE url = ?", url)
                .mapToOne(new Func1<Cursor, JalvitiaDownloadTask>() {
                    @Override
                    public JalvitiaDownloadTask call(Cursor cursor) {
                        return JalvitiaDownloadTask.FACTORY.createCursorMapper().map(cursor);
                    }
                });
    }

    @Override
    public Long insertTask(String url, WebFilePriority priority, File file, @Nullable String description, @Nullable String md5, @Nullable Long totalSize) {
        // A new task always starts WAITING, stamped with the current time; a missing totalSize is
        // stored as -1, not NULL.
        ContentValues contentValues = JalvitiaDownloadTask.marshal(null)
            .priority(priority)
            .status(WebFileStatus.WAITING)
            .url(url)
            .timestamp(System.currentTimeMillis())
            .md5(md5)
            .totalSize(totalSize == null ? -1L : totalSize)
            .filePath(file.getAbsolutePath())
            .description(description)
            .asContentValues();

        try {
            // Only SQLiteConstraintException is turned into -1; any other insert failure
            // propagates.
            return database.insert("download_task", contentValues);
        } catch (SQLiteConstraintException e) {
            return -1L;
        }
    }

    @Override
    public Observable<JalvitiaDownloadTask> observeTaskById(long rowId) {
        return database.createQuery("download_task", "SELECT *\nFROM download_task\nWHERE _id = ?", "" + rowId)
                .mapToOne(new Func1<Cursor, JalvitiaDownloadTask>() {
                    @Override
                    public JalvitiaDownloadTask call(Cursor cursor) {
                        return JalvitiaDownloadTask.FACTORY.createMapper().map(cursor);
                    }
                });
    }

    @Override
    public JalvitiaDownloadTask getTaskByUrl(String url) throws NoResultError {
        // Synchronous one-off read; only the first matching row is mapped, and the cursor is
        // closed on both paths.
        Cursor cursor = database.query("SELECT *\nFROM download_task\nWHERE url = ?", url);
        if (!cursor.moveToFirst()) {
            cursor.close();
            throw new NoResultError();
        }

        JalvitiaDownloadTask task = JalvitiaDownloadTask.FACTORY.createCursorMapper().map(cursor);
        cursor.close();
        return task;
    }

    @Override
    public Observable<List<JalvitiaDownloadTask>> observeTasksByStatus(WebFileStatus status) {
        // Binds the enum name, the same form statusAdapter writes, so stored rows match.
        return database.createQuery("download_task", "SELECT *\nFROM download_task\nWHERE status = ?", status.name())
                .mapToList(new Func1<Cursor, JalvitiaDownloadTask>() {
                    @Override
                    public JalvitiaDownloadTask call(Cursor cursor) {
                        return JalvitiaDownloadTask.FACTORY.createRowMapper().map(cursor);
                    }
                });
    }

    /**
     * 将所有正在下载的任务设置为等待状态
     *
     * @return 重置的任务数目
     */
    @Override
    public Integer resetExecutingTasks() {
        // marshal(null) starts empty, so only the status column is written and the rest of each
        // row is kept.
        final ContentValues contentValues = JalvitiaDownloadTask
                .marshal(null)
                .status(WebFileStatus.WAITING)
                .asContentValues();

        return database.update("download_task", contentValues, "status = ?", WebFileStatus.EXECUTING + "");
    }

    @Override
    public Integer updateStatus(long rowId, WebFileStatus status) {
        final ContentValues contentValues = JalvitiaDownloadTask
            .marshal(null)
            .status(status)
            .asContentValues();

        // Returns how many rows changed; 0 when no row has this id.
        return database.update("download_task", contentValues, "_id = ?", rowId + "");
    }

    @Override
    public void updateProgress(final long rowId, final long currentSize, boolean immediate) {
        long currentTimeMillis = System.currentTimeMillis();
        if (immediate) {
            // No executor means no throttled write was ever queued, so there is nothing to wait
            // for.
            if (executor != null) {
                // A throttled write still queued holds an older size: it lands first, not after.
                // An interrupt does not end this wait; it is kept for the caller.
                Future<?> pending = executor.submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                boolean interrupted = false;
                // Tasks on the single thread run in order, so once this no-op is done every write
                // queued before it has finished.
                while (!pending.isDone()) {
                    try {
                        pending.get();
                    } catch (InterruptedException e) {
                        interrupted = true;
                    } catch (ExecutionException e) {
                        Logger.t("WebFileService").e(e, "");
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // Written on the calling thread after the drain, so this size is the last one stored.
            updateCurrentSize(rowId, currentSize);
            lastUpdateMillis = currentTimeMillis;
        } else if (currentTimeMillis - lastUpdateMillis > 100) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    updateCurrentSize(rowId, currentSize);
                }
            });
            lastUpdateMillis = currentTimeMillis;
        }
    }

    private void updateCurrentSize(long rowId, long currentSize) {
        final ContentValues contentValues = JalvitiaDownloadTask
            .marshal(null)
            .currentSize(currentSize)
            .asContentValues();

        // Only a row still EXECUTING takes the size, so a task already moved to another status
        // keeps its value and the count is 0.
        int effectedRowCount = database.update("download_task", contentValues, "_id = ? and status = ? ",
                rowId + "", WebFileStatus.EXECUTING.name());
        Logger.t("WebFileService").d("下载进度更新条目：" + effectedRowCount);
    }

    @Override
    public Integer updateTask(JalvitiaDownloadTask task) {
        final ContentValues contentValues = JalvitiaDownloadTask
            .marshal(task)
            .asContentValues();

        // marshal(task) fills every column, _id included, so the whole row is replaced by the
        // task's values.
        return database.update("download_task", contentValues, "_id = ?", task.getRowId() + "");
    }
}
