/*
 * Single SQLiteOpenHelper for emotion.db. It delegates creating and upgrading tables to each DAO,
 * and keeps the opened writable database in the static database field that the DAOs query. open
 * must run before any DAO method touches database, since they read that field directly.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EmotionDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "emotion.db";
    /**
     * The newest schema step the DAOs' onUpgrade know of (emotion_folder's hide column, 30).
     */
    private static final int DATABASE_VERSION = 30;

    public static SQLiteDatabase database;
    /**
     * onCreate runs these in array order, so each DAO creates its own tables.
     */
    public static final DaoCreator[] creators = {
        new FontDAO(),
        new EmotionDAO(null),
        new EmotionFolderDAO(),
        new EmotionFolderRelationDAO(null),
        new EmotionFolderSyncNewDao()
    };

    /**
     * Each DAO class also migrates its own tables, so the upgrade list names the same classes in
     * the same order.
     */
    public static final DaoUpgrade[] upgraders = {
        new FontDAO(),
        new EmotionDAO(null),
        new EmotionFolderDAO(),
        new EmotionFolderRelationDAO(null),
        new EmotionFolderSyncNewDao()
    };

    protected EmotionDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Opens the database once per process, at the application's start, and hands it to the DAOs
     * through {@link #database}.
     */
    public static synchronized void open(Context context) {
        // synchronized plus the null check mean only the first call opens the database. The
        // application context keeps the static reference from holding an Activity.
        if (database == null) {
            database = new EmotionDbHelper(context.getApplicationContext()).getWritableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DaoCreator creator : creators) {
            creator.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrader receives both versions and applies only the steps its own version
        // thresholds select.
        for (DaoUpgrade upgrader : upgraders) {
            upgrader.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
