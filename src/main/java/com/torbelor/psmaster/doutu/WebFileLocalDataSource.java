/*
 * Keeps the web_file task table and lets callers queue downloads and watch tasks. One instance
 * wraps the database with SqlBrite on the IO scheduler and holds the application context and an
 * intent for WebFileService. Queries built with createQuery re-emit when the table is changed
 * through this wrapper, so changes from updateStatus and enqueueDownloadDetailed reach their
 * observers. findByDestUri reads once and blocks the caller.
 */
package com.torbelor.psmaster.doutu;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.psmaster.webfile.WebFileService;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WebFileLocalDataSource {
    private static WebFileLocalDataSource instance;

    private final BriteDatabase database;
    private final Intent serviceIntent;
    private final Context appContext;

    private WebFileLocalDataSource(Context context) {
        // The application context is kept so the single instance does not hold on to whichever
        // activity first asked for it.
        appContext = context.getApplicationContext();
        serviceIntent = new Intent(appContext, WebFileService.class);
        database = SqlBrite.create().wrapDatabaseHelper(new WebFileDbHelper(context.getApplicationContext()), Schedulers.io());
    }

    public static WebFileLocalDataSource getInstance(Context context) {
        if (instance == null) {
            synchronized (WebFileLocalDataSource.class) {
                if (instance == null) {
                    instance = new WebFileLocalDataSource(context);
                }
            }
        }

        return instance;
    }

    /**
     * 监听指定的任务
     *
     * @param id 任务id
     * @return 当前任务状态
     */
    public Observable<WebFile> observeById(long id) {
        // The id is bound as a string argument, so 42 becomes "42". The mapper closes the cursor
        // after reading the row.
        return database.createQuery("web_file",
                "SELECT *\n" +
                        "FROM web_file\n" +
                        "WHERE _id = ?", id + "")
                .mapToOne(new Func1<Cursor, WebFile>() {
                    @Override
                    public WebFile call(final Cursor cursor) {
                        try {
                            return WebFile.factory.mapperAlt().map(cursor);
                        } finally {
                            cursor.close();
                        }
                    }
                });
    }

    /**
     * Downloads waiting in the web_file table, for WebFileService to work. Emits again whenever
     * the table changes.
     */
    public Observable<List<WebFile>> observeWaitingDownloads() {
        return database.createQuery("web_file",
                "SELECT *\n" +
                        "FROM web_file\n" +
                        "WHERE type = ? AND status = ?", WebFileType.DOWNLOAD.name(), WebFileStatus.WAITING.name())
                .mapToList(new Func1<Cursor, WebFile>() {
                    @Override
                    public WebFile call(Cursor cursor) {
                        return WebFile.factory.mapper().map(cursor);
                    }
                });
    }

    public int updateStatus(long id, WebFileStatus status) {
        // The marshal here carries only the status, so the other columns keep their values.
        ContentValues values = WebFile.factory.createMarshal().putStatus(status).getValues();
        // Returns the number of rows changed, which is 0 when no task has that id.
        return database.update("web_file", values, "_id = ?", id + "");
    }

    public WebFile findByDestUri(String url) {
        // Several tasks may share a destination. ORDER BY time DESC with LIMIT 1 picks the newest
        // one, and null is returned when none matches.
        Cursor c = database.query("SELECT *\n" +
                "FROM web_file\n" +
                "WHERE dest_uri = ?\n" +
                "ORDER BY time DESC\n" +
                "LIMIT 1", url);

        try {
            if (c.moveToFirst()) {
                return WebFile.factory.mapper().map(c);
            } else {
                return null;
            }
        } finally {
            c.close();
        }
    }

    public long enqueueDownload(String url, File file, long size, WebFilePriority priority) {
        // Passes empty md5 and description strings, which are stored as written rather than left
        // null.
        return enqueueDownloadDetailed(url, file, size, priority, "", "");
    }

    /**
     * 投放下载任务以便下载，结果会存放在数据库的dest_uri里
     *
     * @param url  下载地址
     * @param file 下载的文件，最终是在数据库查询到这个uri字段
     * @return 任务id
     */
    public long enqueueDownloadDetailed(String url, File file, long size, WebFilePriority priority,
                                        String md5, String description) {
        // startService is asynchronous, so the service can begin after the insert below.
        appContext.startService(serviceIntent);

        ContentValues values = WebFile.factory.createMarshal()
                .putType(WebFileType.DOWNLOAD)
                .putPriority(priority)
                .putSrcUri(url)
                .putDestUri(Uri.fromFile(file).getPath())
                .putStatus(WebFileStatus.WAITING)
                .putTime(System.currentTimeMillis())
                .putTotalSize(size)
                .putMd5(md5)
                .putDescription(description)
                .getValues();

        // Returns the new row id, or -1 if the insert fails.
        return database.insert("web_file", values);
    }

    static class ThirdRowMapper implements Func1<Cursor, WebFile> {
        /**
         * Leaves the cursor open for the caller to close.
         */
        @Override public WebFile call(final Cursor cursor) {
            return WebFile.factory.mapperThird().map(cursor);
        }
    }

    static class ClosingSecondRowMapper implements Func1<Cursor, WebFile> {
        @Override public WebFile call(final Cursor cursor) {
            // Closes the cursor after mapping, even when mapping throws.
            try {
                return WebFile.factory.mapperSecond().map(cursor);
            } finally {
                cursor.close();
            }
        }
    }

    static class AltRowMapper implements Func1<Cursor, WebFile> {
        @Override public WebFile call(final Cursor cursor) {
            // Unlike ClosingSecondRowMapper, this mapper does not close the cursor.
            return WebFile.factory.mapperAlt().map(cursor);
        }
    }
}
