/*
 * Opens download_task.db at version 1. SQLiteOpenHelper runs onCreate to build the download_task
 * table the first time the file is opened. onUpgrade does nothing, so any schema change needs both
 * a higher version and code in that method.
 */
package com.torbelor.buguabase.webfile;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载任务数据库，建立 {@link JalvitiaDownloadTaskModel} 所用的 download_task 表
 */
public class WebFileDBHelper extends SQLiteOpenHelper {
    private final static String DATABASE_NAME = "download_task.db";
    /**
     * Stored in the database file. SQLiteOpenHelper compares it with the stored value to decide
     * whether onUpgrade runs.
     */
    private final static int DATABASE_VERSION = 1;

    public WebFileDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns in the order JalvitiaDownloadTaskModel.Mapper reads them. A url has one task,
        // so inserting it again fails and insertTask returns -1.
        db.execSQL("CREATE TABLE download_task (\n" +
                "    _id         INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    priority    INTEGER,                 /*WebFilePriority 权重*/\n" +
                "    status      TEXT NOT NULL,           /*WebFileStatus 名字*/\n" +
                "    url         TEXT NOT NULL UNIQUE,    /*下载地址*/\n" +
                "    timestamp   INTEGER NOT NULL,        /*任务建立时间*/\n" +
                "    md5         TEXT,                    /*校验值*/\n" +
                "    totalSize   INTEGER,                 /*总大小*/\n" +
                "    currentSize INTEGER,                 /*已下载大小*/\n" +
                "    filePath    TEXT NOT NULL,           /*保存路径*/\n" +
                "    message     TEXT,                    /*失败原因*/\n" +
                "    description TEXT                     /*任务描述*/\n" +
                ")");
    }

    /**
     * Empty, and the version is 1, so an existing table is never altered.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
