/*
 * The row type for the web_file table, an immutable AutoValue built by the factory. Its three
 * adapters store the type, priority and status enums as their constant names in TEXT columns.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.squareup.sqldelight.ColumnAdapter;

@AutoValue
public abstract class WebFile implements WebFileModel {

    /**
     * decode uses valueOf, which throws IllegalArgumentException for text that matches no
     * constant, so renaming an enum constant breaks rows stored earlier. For example,
     * WebFileType.DOWNLOAD is written as DOWNLOAD and can be read back only while that constant
     * exists.
     */
    private static final ColumnAdapter<WebFileType, String> typeAdapter = new ColumnAdapter<WebFileType, String>() {
        @NonNull
        @Override
        public WebFileType decode(String databaseValue) {
            return WebFileType.valueOf(databaseValue);
        }

        @Override
        public String encode(@NonNull WebFileType value) {
            return value.name();
        }
    };

    private static final ColumnAdapter<WebFilePriority, String> priorityAdapter
            = new ColumnAdapter<WebFilePriority, String>() {
        @NonNull
        @Override
        public WebFilePriority decode(String databaseValue) {
            return WebFilePriority.valueOf(databaseValue);
        }

        @Override
        public String encode(@NonNull WebFilePriority value) {
            return value.name();
        }
    };

    private static final ColumnAdapter<WebFileStatus, String> statusAdapter
            = new ColumnAdapter<WebFileStatus, String>() {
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
     * The creator receives every column in table order and passes them unchanged to the AutoValue
     * constructor. The parameters marked Nullable are exactly the columns the schema lets be null.
     */
    public static final Factory<WebFile> factory = new Factory<>(new Creator<WebFile>() {
        @Override
        public WebFile create(long _id, @NonNull WebFileType type, @NonNull WebFilePriority priority,
                              @NonNull WebFileStatus status, @NonNull String src_uri, long time,
                              @Nullable String md5, @Nullable Long total_size, @Nullable Long current_size,
                              @Nullable String dest_uri, @Nullable String message,
                              @Nullable Boolean notification, @Nullable String description,
                              @Nullable Long storage_id) {
            // notification arrives as a Boolean, although the table holds it in an INTEGER column
            // that defaults to 0.
            return new AutoValue_WebFile(_id, type, priority, status, src_uri, time, md5, total_size,
                    current_size, dest_uri, message, notification, description, storage_id);
        }
    }, typeAdapter, priorityAdapter, statusAdapter);
}
