/*
 * Maps web file transfer rows between an SQLite cursor, typed model objects and ContentValues.
 * Factory holds a Creator and three enum column adapters, and shares them with Mapper for reads
 * and Marshal for writes, so enums are encoded and decoded the same way in both directions. Mapper
 * reads columns by fixed position 0 to 13 and hands the decoded values to the Creator. Marshal
 * writes the same columns by name into one ContentValues, either starting empty or copied from an
 * existing row.
 */
package com.torbelor.psmaster.doutu;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;

public interface WebFileModel {

    /**
     * Builds the concrete row type; the parameters follow the same order as the cursor positions
     * that Mapper reads, so a new column must be added in both places.
     */
    public interface Creator<T extends WebFileModel> {
        T create(long id, @NonNull WebFileType type, @NonNull WebFilePriority priority,
            @NonNull WebFileStatus status, @NonNull String src_uri, long time, @Nullable String md5,
            @Nullable Long total_size, @Nullable Long current_size, @Nullable String dest_uri,
            @Nullable String message, @Nullable Boolean notification,
            @Nullable String description, @Nullable Long storage_id);
    }

    /**
     * Groups the row constructor with the adapters that turn type, priority and status into
     * strings and back.
     */
    public static final class Factory<T extends WebFileModel> {
        public final Creator<T> creator;

        public final ColumnAdapter<WebFileType, String> typeAdapter;

        public final ColumnAdapter<WebFilePriority, String> priorityAdapter;

        public final ColumnAdapter<WebFileStatus, String> statusAdapter;

        public Factory(Creator<T> creator, ColumnAdapter<WebFileType, String> typeAdapter,
            ColumnAdapter<WebFilePriority, String> priorityAdapter,
            ColumnAdapter<WebFileStatus, String> statusAdapter) {
            this.creator = creator;
            this.typeAdapter = typeAdapter;
            this.priorityAdapter = priorityAdapter;
            this.statusAdapter = statusAdapter;
        }

        /**
         * Each of the four mapper methods returns a new Mapper over this same factory, so they
         * behave identically.
         */
        public final Mapper<T> mapper() {
            return new Mapper<T>(this);
        }

        public final Mapper<T> mapperAlt() {
            return new Mapper<T>(this);
        }

        public final Mapper<T> mapperSecond() {
            return new Mapper<T>(this);
        }

        public final Mapper<T> mapperThird() {
            return new Mapper<T>(this);
        }

        /**
         * Passes no source row, so the ContentValues starts empty and holds only the columns put
         * afterwards.
         */
        @Deprecated
        public final Marshal createMarshal() {
            return new Marshal(null, typeAdapter, priorityAdapter, statusAdapter);
        }
    }

    /**
     * Converts the current cursor row into a model through the factory's Creator and adapters.
     */
    public static final class Mapper<T extends WebFileModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Reads by position, so the query must select the columns in exactly this order.
            // Columns 0 to 5 are read without an isNull check, while 6 to 13 turn SQL NULL into
            // Java null. Notification is true only when the stored integer is exactly 1, so a
            // stored 2 reads as false.
            return factory.creator.create(
                /* _id */
                cursor.getLong(0),
                /* type */
                factory.typeAdapter.decode(cursor.getString(1)),
                /* priority */
                factory.priorityAdapter.decode(cursor.getString(2)),
                /* status */
                factory.statusAdapter.decode(cursor.getString(3)),
                /* src_uri */
                cursor.getString(4),
                /* time */
                cursor.getLong(5),
                /* md5 */
                cursor.isNull(6) ? null : cursor.getString(6),
                /* total_size */
                cursor.isNull(7) ? null : cursor.getLong(7),
                /* current_size */
                cursor.isNull(8) ? null : cursor.getLong(8),
                /* dest_uri */
                cursor.isNull(9) ? null : cursor.getString(9),
                /* message */
                cursor.isNull(10) ? null : cursor.getString(10),
                /* notification */
                cursor.isNull(11) ? null : cursor.getInt(11) == 1,
                /* description */
                cursor.isNull(12) ? null : cursor.getString(12),
                /* storage_id */
                cursor.isNull(13) ? null : cursor.getLong(13)
            );
        }
    }

    /**
     * Collects column values for an insert or update; each put returns this for chaining, and
     * putting the same column twice keeps the later value.
     */
    public static final class Marshal {
        /**
         * getValues returns this same instance, so puts made after that call still show up in it.
         */
        protected final ContentValues values = new ContentValues();

        private final ColumnAdapter<WebFileType, String> typeAdapter;

        private final ColumnAdapter<WebFilePriority, String> priorityAdapter;

        private final ColumnAdapter<WebFileStatus, String> statusAdapter;

        /**
         * When copy is non-null, every column is copied, including _id, so the result targets the
         * same row unless putId is called again.
         */
        Marshal(@Nullable WebFileModel copy, ColumnAdapter<WebFileType, String> typeAdapter,
            ColumnAdapter<WebFilePriority, String> priorityAdapter,
            ColumnAdapter<WebFileStatus, String> statusAdapter) {
            this.typeAdapter = typeAdapter;
            this.priorityAdapter = priorityAdapter;
            this.statusAdapter = statusAdapter;
            if (copy != null) {
                putId(copy.getId());
                putType(copy.type());
                putPriority(copy.priority());
                putStatus(copy.getStatus());
                putSrcUri(copy.getSrcUri());
                putTime(copy.getTime());
                putMd5(copy.getMd5());
                putTotalSize(copy.getTotalSize());
                putCurrentSize(copy.getCurrentSize());
                putDestUri(copy.getDestUri());
                putMessage(copy.message());
                putNotification(copy.getNotification());
                putDescription(copy.getDescription());
                putStorageId(copy.getStorageId());
            }
        }

        public final ContentValues getValues() {
            return values;
        }

        public Marshal putId(long _id) {
            values.put("_id", _id);
            return this;
        }

        /**
         * The stored string is whatever the type adapter produces, and Mapper reads it back
         * through the same adapter.
         */
        public Marshal putType(@NonNull WebFileType type) {
            values.put("type", typeAdapter.encode(type));
            return this;
        }

        public Marshal putPriority(@NonNull WebFilePriority priority) {
            values.put("priority", priorityAdapter.encode(priority));
            return this;
        }

        public Marshal putStatus(@NonNull WebFileStatus status) {
            values.put("status", statusAdapter.encode(status));
            return this;
        }

        public Marshal putSrcUri(String src_uri) {
            values.put("src_uri", src_uri);
            return this;
        }

        public Marshal putTime(long time) {
            values.put("time", time);
            return this;
        }

        public Marshal putMd5(String md5) {
            values.put("md5", md5);
            return this;
        }

        public Marshal putTotalSize(Long total_size) {
            values.put("total_size", total_size);
            return this;
        }

        public Marshal putCurrentSize(Long current_size) {
            values.put("current_size", current_size);
            return this;
        }

        public Marshal putDestUri(String dest_uri) {
            values.put("dest_uri", dest_uri);
            return this;
        }

        public Marshal putMessage(String message) {
            values.put("message", message);
            return this;
        }

        /**
         * Null is written as an explicit SQL NULL; true becomes 1 and false becomes 0, matching
         * Mapper's equals-1 check.
         */
        public Marshal putNotification(Boolean notification) {
            if (notification == null) {
                values.putNull("notification");
                return this;
            }
            values.put("notification", notification ? 1 : 0);
            return this;
        }

        public Marshal putDescription(String description) {
            values.put("description", description);
            return this;
        }

        public Marshal putStorageId(Long storage_id) {
            values.put("storage_id", storage_id);
            return this;
        }
    }

    /**
     * These accessors are what Marshal's copy constructor reads; their nullability matches the
     * columns that Mapper null-checks.
     */
    public abstract long getId();

    @NonNull
    public abstract WebFileType type();

    @NonNull
    public abstract WebFilePriority priority();

    @NonNull
    public abstract WebFileStatus getStatus();

    @NonNull
    public abstract String getSrcUri();

    public abstract long getTime();

    @Nullable
    public abstract String getMd5();

    @Nullable
    public abstract Long getTotalSize();

    @Nullable
    public abstract Long getCurrentSize();

    @Nullable
    public abstract String getDestUri();

    @Nullable
    public abstract String message();

    @Nullable
    public abstract Boolean getNotification();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract Long getStorageId();
}
