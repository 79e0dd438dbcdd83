/*
 * Creates and migrates the emotion_folder table, one row per folder with an autoincrement _id,
 * name, official_id, priority, permission and hide flag. onCreate builds the base table and then
 * adds the two later columns, so a new install ends up with the same columns as an upgraded one.
 */
package com.torbelor.psmaster.doutu;

import android.database.sqlite.SQLiteDatabase;

public class EmotionFolderDAO implements DaoCreator, DaoUpgrade {
    @Override
    public void onCreate(SQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS emotion_folder(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name VARCHAR, " +
                "official_id INTEGER, " +
                "priority INTEGER)";

        database.execSQL(sql);
        database.execSQL("ALTER TABLE emotion_folder ADD COLUMN permission INTEGER DEFAULT 0");
        database.execSQL("ALTER TABLE emotion_folder ADD COLUMN hide INTEGER DEFAULT 0");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The version checks are not exclusive, so the steps stack. From version 19 all three run;
        // from 25 only the hide column is added. Both added columns default to 0 for existing
        // rows.
        if (oldVersion < 20) {
            String sql = "CREATE TABLE IF NOT EXISTS emotion_folder(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "name VARCHAR, " +
                    "official_id INTEGER, " +
                    "priority INTEGER)";

            db.execSQL(sql);
        }

        if (oldVersion < 23) {
            db.execSQL("ALTER TABLE emotion_folder ADD COLUMN permission INTEGER DEFAULT 0");
        }

        if (oldVersion < 30) {
            db.execSQL("ALTER TABLE emotion_folder ADD COLUMN hide INTEGER DEFAULT 0");
        }
    }

    public interface IEmotionFolderSyncListener {
    }

    public static class EmotionFolderDbModel {
    }

    private static class QueryModel extends EmotionFolderDbModel {
    }
}
