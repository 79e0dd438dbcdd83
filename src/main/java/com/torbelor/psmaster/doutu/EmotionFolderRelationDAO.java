/*
 * Creates and migrates emotion_folder_relation, which links emotions to folders with a priority
 * and a folder type. The unique triple lets an emotion appear once per folder and type. Older
 * tables get the type column and the constraint by being rebuilt through a temporary table.
 */
package com.torbelor.psmaster.doutu;

import android.database.sqlite.SQLiteDatabase;

public class EmotionFolderRelationDAO implements DaoCreator, DaoUpgrade {
    private final IFolderRelationSyncListener syncListener;
    /**
     * folder_type defaults to MIME's stored number 1, so rows inserted without a type count as
     * MIME.
     */
    private static final String CREATE_SQL =
            "CREATE TABLE IF NOT EXISTS emotion_folder_relation(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, folder_id INTEGER" +
                    ", emotion_id INTEGER" +
                    ", priority INTEGER" +
                    ", folder_type INTEGER DEFAULT " +
                    FolderType.MIME.getType() + ", " +
                    " UNIQUE(folder_id,emotion_id,folder_type) )";

    /**
     * Same layout under a temporary name, used only while the table is rebuilt during an upgrade.
     */
    private static final String CREATE_TMP_SQL =
            "CREATE TABLE IF NOT EXISTS emotion_folder_relation_tmp1(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "folder_id INTEGER, " +
                    "emotion_id INTEGER, " +
                    "priority INTEGER, " +
                    "folder_type INTEGER DEFAULT " + FolderType.MIME.getType() + ", " +
                    " UNIQUE(folder_id,emotion_id,folder_type) )";

    public EmotionFolderRelationDAO(IFolderRelationSyncListener syncListener) {
        this.syncListener = syncListener;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Before version 20 no table existed, so the current layout is created directly and needs
        // no rebuild.
        if (oldVersion < 20) {
            db.execSQL(CREATE_SQL);
        }

        // For versions 20 to 27 a new table with the unique constraint is filled from the old
        // rows, the old table is dropped and the new one is renamed into its place. SQLite's ALTER
        // TABLE cannot add a constraint.
        if (oldVersion < 28 && oldVersion >= 20) {
            db.execSQL(CREATE_TMP_SQL);
            // Of old rows that repeat a folder_id and emotion_id pair, only the first is kept, so
            // the copy below meets no unique conflict.
            db.execSQL("DELETE FROM emotion_folder_relation WHERE _id NOT IN " +
                    "(SELECT MIN(_id) FROM emotion_folder_relation GROUP BY folder_id, emotion_id)");
            // Each row keeps its _id and gets folder_type 1 (MIME).
            db.execSQL("INSERT INTO emotion_folder_relation_tmp1 " +
                    "(_id, folder_id, emotion_id, " +
                    "priority, folder_type) " +
                    "SELECT _id, folder_id, emotion_id, priority, 1 " +
                    "FROM emotion_folder_relation");
            // The drop must come before the rename, or the new name would clash with the table
            // still present.
            db.execSQL("DROP TABLE emotion_folder_relation;");
            db.execSQL("ALTER TABLE emotion_folder_relation_tmp1 " +
                    "RENAME TO emotion_folder_relation");
        }
    }

    /**
     * getType is the number stored in the database (MIME 1, FOLLOW 2). EmotionFolder's Parcel code
     * uses the ordinal (0, 1) instead, so the two must not be mixed.
     */
    public enum FolderType {
        MIME(1),
        FOLLOW(2);

        private final int type;

        FolderType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

    }

    public static class DBModel {
    }

    public static class QueryModel extends DBModel {
    }

    public interface IFolderRelationSyncListener {
    }
}
