/*
 * Binds the download_task model to its concrete value class and to its column conversions. FACTORY
 * turns cursor rows into AutoValue_JalvitiaDownloadTask objects, and marshal builds ContentValues
 * for writes. Both use the same two adapters, so reads and writes agree on how priority and status
 * are encoded.
 */
package com.torbelor.buguabase.webfile;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;

/**
 * 数据库 {@code download_task} 表对应的 POJO
 */
public abstract class JalvitiaDownloadTask implements JalvitiaDownloadTaskModel {
    /**
     * Status is stored as the enum constant's name and read back with valueOf, which throws for an
     * unknown name.
     */
    private static final ColumnAdapter<WebFileStatus, String> statusAdapter = new ColumnAdapter<WebFileStatus, String>() {
        @NonNull
        @Override
        public WebFileStatus decode(String databaseValue) {
            return WebFileStatus.valueOf(databaseValue);
        }

        @Override
        public String encode(@NonNull WebFileStatus value) {
            return value.name();
        }
    };

    /**
     * Priority is stored as its number, e.g. MIDDLE as 55; decoding goes through parse, so any
     * number not listed comes back as LOW.
     */
    private static final ColumnAdapter<WebFilePriority, Long> priorityAdapter = new ColumnAdapter<WebFilePriority, Long>() {
        @NonNull
        @Override
        public WebFilePriority decode(Long databaseValue) {
            return WebFilePriority.parse(databaseValue);
        }

        @Override
        public Long encode(@NonNull WebFilePriority value) {
            return value.priority;
        }
    };

    public static final JalvitiaDownloadTaskModel.Factory<JalvitiaDownloadTask> FACTORY =
            new Factory<>(new Creator<JalvitiaDownloadTask>() {
                @Override
                public JalvitiaDownloadTask create(long _id, @Nullable WebFilePriority priority, @NonNull WebFileStatus status, @NonNull String url, long timestamp, @Nullable String md5, @Nullable Long totalSize, @Nullable Long currentSize, @NonNull String filePath, @Nullable String message, @Nullable String description) {
                    return new AutoValue_JalvitiaDownloadTask(_id, priority, status, url, timestamp, md5, totalSize, currentSize, filePath, message, description);
                }
            }, priorityAdapter, statusAdapter);

    /**
     * Pass null to start with no columns set, or a task to copy all of its columns.
     */
    public static Marshal marshal(@Nullable JalvitiaDownloadTask copy) {
        return new Marshal(copy, priorityAdapter, statusAdapter);
    }
}
