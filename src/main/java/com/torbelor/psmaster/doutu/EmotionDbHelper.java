package com.torbelor.psmaster.doutu;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the shared database used by the DAOs through the static field.
 */
public class EmotionDbHelper extends SQLiteOpenHelper {
    public static SQLiteDatabase database;
    /**
     * A DAO takes part in schema creation only if listed here. Entries run in array order.
     */
    public static final DaoCreator[] creators = {
        new FontDAO()
    };

    /**
     * Upgrade steps run in array order; a DAO with a creator normally needs a matching upgrader
     * entry.
     */
    public static final DaoUpgrade[] upgraders = {
        new FontDAO()
    };

    protected EmotionDbHelper() {
        super(null, null, 0, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (DaoCreator creator : creators) {
            creator.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (DaoUpgrade upgrader : upgraders) {
            upgrader.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
