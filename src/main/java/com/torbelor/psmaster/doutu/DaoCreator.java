package com.torbelor.psmaster.doutu;

import android.database.sqlite.SQLiteDatabase;

/**
 * 类描述：
 * 创建表
 */
public interface DaoCreator {
    /**
     * what to do when onCreate
     * 
     * @param db
     */
    public void onCreate(SQLiteDatabase db);
     
}
