/*
 * Creates emotion_folder_sync_new, one row per folder id with flags for whether the folder needs
 * syncing and whether it was created, deleted or updated. onUpgrade changes nothing, so this table
 * is made only by onCreate.
 */
package com.torbelor.psmaster.doutu;

import android.database.sqlite.SQLiteDatabase;

public class EmotionFolderSyncNewDao implements DaoCreator, DaoUpgrade {
    @Override
    public void onCreate(SQLiteDatabase database) {
        String sql = "CREATE TABLE IF NOT EXISTS emotion_folder_sync_new(" +
                "folder_id INTEGER PRIMARY KEY," +
                "need_sync BOOLEAN," +
                "is_create BOOLEAN," +
                "is_delete BOOLEAN," +
                "is_update BOOLEAN)";
        database.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
