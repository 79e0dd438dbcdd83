/*
 * Contract for storing and watching download tasks: insert a task, look one up by url or id,
 * observe tasks by status, and update a task's status, its progress or the whole row.
 */
package com.torbelor.buguabase.webfile;

import android.support.annotation.Nullable;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface IJalvitiaDownloadManager {
    Observable<JalvitiaDownloadTask> observeTaskByUrl(String url);
    /**
     * 返回 {@code _id}，插入违反约束时返回 -1
     */
    Long insertTask(String url, WebFilePriority priority,
                                   File file, @Nullable String description,
                                   @Nullable String Md5, @Nullable Long totalSize);
    Observable<JalvitiaDownloadTask> observeTaskById(long taskId);
    /**
     * Throws NoResultError when no row has this url.
     */
    JalvitiaDownloadTask getTaskByUrl(String url) throws NoResultError;
    Observable<List<JalvitiaDownloadTask>> observeTasksByStatus(WebFileStatus status);
    Integer resetExecutingTasks();
    Integer updateStatus(long rowId, WebFileStatus status);
    void updateProgress(final long rowId, final long currentSize, boolean immediate);
    Integer updateTask(JalvitiaDownloadTask task);
}
