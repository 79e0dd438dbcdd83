package com.torbelor.psmaster.doutu;

import android.database.sqlite.SQLiteDatabase;

/**
 * Implementations migrate db from oldVersion to newVersions.
 */
public interface DaoUpgrade {
      
      
     /**
      * upgrade when update
      * 
      * @param db
      * @param oldVersion
      * @param newVersions
      */
     public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersions);
}
