/*
 * SQLiteOpenHelper for the local paste image database. Android calls onCreate the first time the
 * file is opened, and onCreate makes the single table of image paths and save times.
 */
package com.torbelor.model.ps.imagepaste;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地贴图数据库，建立 {@link LocalPasteImageModel} 所用的 local_paste_image 表
 */
public class LocalPasteImageDBHelper extends SQLiteOpenHelper {
    private final static String DATABASE_NAME = "local_paste_image.db";
    /**
     * Raising this makes Android call onUpgrade on existing databases instead of onCreate.
     */
    private final static int DATABASE_VERSION = 1;

    /**
     * The null cursor factory gives the default cursors.
     */
    public LocalPasteImageDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns in the order LocalPasteImageModel.Mapper reads them.
        db.execSQL("CREATE TABLE local_paste_image (\n" +
                "    _id       INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    file      TEXT NOT NULL,              /*图片绝对路径*/\n" +
                "    timestamp INTEGER NOT NULL            /*保存时间，毫秒*/\n" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
