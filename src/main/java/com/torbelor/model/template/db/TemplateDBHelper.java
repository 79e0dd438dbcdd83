package com.torbelor.model.template.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 模板数据库，建立 {@link com.torbelor.model.template.model.LocalFaceImageModel} 所用的
 * local_face_image 表
 */
public class TemplateDBHelper extends SQLiteOpenHelper {
    private final static String DATABASE_NAME = "template.db";
    private final static int DATABASE_VERSION = 1;

    public TemplateDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns in the order LocalFaceImageModel.Mapper reads them. A new row leaves isDel out,
        // so it starts at 0 and the "isDel = 0" queries list it.
        db.execSQL("CREATE TABLE local_face_image (\n" +
                "    _id      INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                "    file     TEXT NOT NULL,              /*图片绝对路径*/\n" +
                "    priority INTEGER NOT NULL,           /*排序，新图在前*/\n" +
                "    isDel    INTEGER DEFAULT 0           /*是否已删除*/\n" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
