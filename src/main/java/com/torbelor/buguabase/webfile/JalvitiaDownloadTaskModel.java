/*
 * Describes a download_task row and the plumbing that moves it between SQLite and objects. Factory
 * holds a Creator and the priority and status adapters; its Mapper reads a Cursor by column
 * position, decodes the values and passes them to the Creator. Marshal goes the other way, putting
 * each field into ContentValues under its column name, either copied from an existing model or set
 * one at a time through chained calls.
 */
package com.torbelor.buguabase.webfile;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;

public interface JalvitiaDownloadTaskModel {
    long getRowId();

    @Nullable
    WebFilePriority priority();

    @NonNull
    WebFileStatus getStatus();

    @NonNull
    String getUrl();

    long getTimestamp();

    @Nullable
    String getMd5();

    @Nullable
    Long getTotalSize();

    @Nullable
    Long getCurrentSize();

    @NonNull
    String getFilePath();

    @Nullable
    String message();

    @Nullable
    String getDescription();

    /**
     * Bundles the Creator with both column adapters so every mapper decodes values the same way; T
     * picks the concrete class that gets built.
     */
    final class Factory <T extends JalvitiaDownloadTaskModel> {
        public final Creator<T> creator;
        public final ColumnAdapter<WebFilePriority, Long> priorityAdapter;
        public final ColumnAdapter<WebFileStatus, String> statusAdapter;

        public Factory(Creator<T> creator,
                       ColumnAdapter<WebFilePriority, Long> priorityAdapter,
                       ColumnAdapter<WebFileStatus, String> statusAdapter) {
            this.creator = creator;
            this.priorityAdapter = priorityAdapter;
            this.statusAdapter = statusAdapter;
        }

        /**
         * All three mapper methods return an identical new Mapper; only their names differ.
         */
        public Mapper<T> createMapper() {
            return new Mapper<>(this);
        }

        public Mapper<T> createRowMapper() {
            return new Mapper<>(this);
        }

        public Mapper<T> createCursorMapper() {
            return new Mapper<>(this);
        }
    }
    /**
     * Receives the eleven column values in table order, already decoded, and builds one model
     * object.
     */
    interface Creator<T extends JalvitiaDownloadTaskModel> {
      T create(long _id, @Nullable WebFilePriority priority, @NonNull WebFileStatus status, @NonNull String url, long timestamp, @Nullable String md5, @Nullable Long totalSize, @Nullable Long currentSize, @NonNull String filePath, @Nullable String message, @Nullable String description);
    }

    final class Mapper <T extends JalvitiaDownloadTaskModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        /**
         * Nullable columns are tested with isNull so NULL maps to null; _id, status, url,
         * timestamp and filePath are read without a test.
         */
        @Override
        public T map(@NonNull Cursor cursor) {

            // Reads by position, so the cursor's columns must come in this order: _id, priority,
            // status, url, timestamp, md5, totalSize, currentSize, filePath, message, description;
            // the SELECT * queries rely on the table's own order.
            return factory.creator.create(
                    cursor.getLong(0),
                    cursor.isNull(1) ? null : factory.priorityAdapter.decode(cursor.getLong(1)),
                    factory.statusAdapter.decode(cursor.getString(2)),
                    cursor.getString(3),
                    cursor.getLong(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getLong(6),
                    cursor.isNull(7) ? null : cursor.getLong(7),
                    cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getString(10));
        }
    }

    final class Marshal {
        /**
         * Holds only the columns set so far, so an update built from it changes just those
         * columns.
         */
        protected final ContentValues values;
        private final ColumnAdapter<WebFilePriority, Long> priorityAdapter;
        private final ColumnAdapter<WebFileStatus, String> statusAdapter;

        Marshal(@Nullable JalvitiaDownloadTaskModel copy,
                                       ColumnAdapter<WebFilePriority, Long> priorityAdapter,
                                       ColumnAdapter<WebFileStatus, String> statusAdapter) {
            values = new ContentValues();
            this.priorityAdapter = priorityAdapter;
            this.statusAdapter = statusAdapter;

            // With a copy, every column, _id included, is filled from it; with null the values
            // start empty and the caller sets what it needs.
            if (copy != null) {
                _id(copy.getRowId());
                priority(copy.priority());
                status(copy.getStatus());
                url(copy.getUrl());
                timestamp(copy.getTimestamp());
                md5(copy.getMd5());
                totalSize(copy.getTotalSize());
                currentSize(copy.getCurrentSize());
                filePath(copy.getFilePath());
                message(copy.message());
                description(copy.getDescription());
            }
        }

        public Marshal _id(long _id) {
            values.put("_id", _id);
            return this; }

        public Marshal priority(@Nullable WebFilePriority priority) {
            // Null is written as an explicit SQL NULL, since the adapter only encodes non-null
            // values.
            if (priority != null) {
                values.put("priority", priorityAdapter.encode(priority));
            } else {
                values.putNull("priority");
            }
            return this;
        }

        public Marshal status(@NonNull WebFileStatus status) {
            values.put("status", statusAdapter.encode(status));
            return this;
        }

        public Marshal url(@NonNull String url) {
            values.put("url", url);
            return this;
        }

        public Marshal timestamp(long timestamp) {
            values.put("timestamp", timestamp);
            return this; }

        public Marshal md5(@Nullable String md5) {
            // A null md5 is put as an explicit NULL, as with the other nullable setters.
            values.put("md5", md5);
            return this; }

        public Marshal totalSize(@Nullable Long totalSize) {
            values.put("totalSize", totalSize);
            return this; }

        public Marshal currentSize(@Nullable Long currentSize) {
            values.put("currentSize", currentSize);
            return this; }

        public Marshal filePath(@NonNull String filePath) {
            values.put("filePath", filePath);
            return this; }

        public Marshal message(@Nullable String message) {
            values.put("message", message);
            return this; }

        public Marshal description(@Nullable String description) {
            values.put("description", description);
            return this; }

        /**
         * Returns the live map, not a copy, so later setter calls on this Marshal change it.
         */
        public ContentValues asContentValues() {
            return values;
        }
      }
}
