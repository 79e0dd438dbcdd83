package com.torbelor.buguabase.webfile;

/**
 * 当数据库中没有符合条件的数据时抛出
 */
public class NoResultError extends Exception {
}
