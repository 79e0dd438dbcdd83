/*
 * Creates the SQLite file web_file.db at schema version 1, with one table of file tasks whose rows
 * WebFile maps.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class WebFileDbHelper extends SQLiteOpenHelper {
    private final static String DATABASE_NAME = "web_file.db";
    private final static int DATABASE_VERSION = 1;

    WebFileDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet, so editing this statement
        // alone leaves existing installs on the old table; a schema change needs DATABASE_VERSION
        // raised, which calls onUpgrade. Column defaults apply only to inserts that omit the
        // column: total_size and storage_id get -1, notification gets 0, and message and
        // description get an empty string.
        db.execSQL("CREATE TABLE web_file (\n" +
                "    _id         INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    type        TEXT NOT NULL,\n" +
                "    priority    TEXT NOT NULL,\n" +
                "    status      TEXT NOT NULL,\n" +
                "    src_uri     TEXT NOT NULL,  /*下载地址/上传文件*/\n" +
                "    time        INTEGER NOT NULL,        /*任务建立时间*/\n" +
                "    md5         TEXT,           /*校验值*/\n" +
                "    total_size  INTEGER DEFAULT -1,        /*总大小*/\n" +
                "    current_size INTEGER,       /*已完成大小*/\n" +
                "    dest_uri    TEXT,            /*上传结果url/下载文件url*/\n" +
                "    message     TEXT DEFAULT '', /*失败原因*/\n" +
                "    notification    INTEGER DEFAULT 0, /*是否需要显示进度通知*/\n" +
                "    description TEXT DEFAULT '', /*任务描述*/\n" +
                "    storage_id  INTEGER DEFAULT -1  /*上传表情emotion服务器id*/\n" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
