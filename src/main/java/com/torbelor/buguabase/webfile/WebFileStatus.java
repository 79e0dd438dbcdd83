package com.torbelor.buguabase.webfile;

/**
 * 下载任务的状态，以名字存在 download_task 表的 status 列
 */
public enum WebFileStatus {
    // 等待执行
    WAITING,
    // 执行中
    EXECUTING,
    // 已暂停
    PAUSE,
    // 失败
    FAILED,
    // 已完成
    DONE
}
