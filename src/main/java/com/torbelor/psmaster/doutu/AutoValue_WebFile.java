/*
 * Carries one web file record as fourteen final fields with matching getters, plus value-based
 * equals, hashCode and toString. The constructor rejects null for type, priority, status and
 * src_uri with a NullPointerException naming the column, so those four getters never return null.
 * The other reference fields are stored as given. equals and hashCode read the same fields, so two
 * records that are equal under equals also share a hash.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;

/**
 * Immutable row of the web_file table. type, priority, status and src_uri are required; the
 * nullable columns may be null.
 */
final class AutoValue_WebFile extends WebFile {
    /**
     * A primitive long, so the id cannot be absent; getId returns it.
     */
    private final long _id;
    private final WebFileType type;
    private final WebFilePriority priority;
    private final WebFileStatus status;
    private final String src_uri;
    private final long time;
    private final String md5;
    /**
     * The sizes are boxed Long so a missing size (null) stays distinct from 0.
     */
    private final Long total_size;
    private final Long current_size;
    private final String dest_uri;
    private final String message;
    /**
     * Boolean rather than boolean, so this setting may be unset (null) as well as true or false.
     */
    private final Boolean notification;
    private final String description;
    private final Long storage_id;

    AutoValue_WebFile(
            long _id,
            @NonNull WebFileType type,
            @NonNull WebFilePriority priority,
            @NonNull WebFileStatus status,
            @NonNull String src_uri,
            long time,
            @Nullable String md5,
            @Nullable Long total_size,
            @Nullable Long current_size,
            @Nullable String dest_uri,
            @Nullable String message,
            @Nullable Boolean notification,
            @Nullable String description,
            @Nullable Long storage_id) {
        this._id = _id;
        // Each required argument is checked before its field is set; the first null found aborts
        // construction, and its message names that column.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (src_uri == null) {
            throw new NullPointerException("Null src_uri");
        }
        this.src_uri = src_uri;
        // From here on values are stored unchecked, and null is allowed for every reference
        // column.
        this.time = time;
        this.md5 = md5;
        this.total_size = total_size;
        this.current_size = current_size;
        this.dest_uri = dest_uri;
        this.message = message;
        this.notification = notification;
        this.description = description;
        this.storage_id = storage_id;
    }

    @Override
    public long getId() {
        return _id;
    }

    @NonNull
    @Override
    public WebFileType type() {
        return type;
    }

    @NonNull
    @Override
    public WebFilePriority priority() {
        return priority;
    }

    @NonNull
    @Override
    public WebFileStatus getStatus() {
        return status;
    }

    @NonNull
    @Override
    public String getSrcUri() {
        return src_uri;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Nullable
    @Override
    public String getMd5() {
        return md5;
    }

    @Nullable
    @Override
    public Long getTotalSize() {
        return total_size;
    }

    @Nullable
    @Override
    public Long getCurrentSize() {
        return current_size;
    }

    @Nullable
    @Override
    public String getDestUri() {
        return dest_uri;
    }

    @Nullable
    @Override
    public String message() {
        return message;
    }

    @Nullable
    @Override
    public Boolean getNotification() {
        return notification;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }

    @Nullable
    @Override
    public Long getStorageId() {
        return storage_id;
    }

    @Override
    public String toString() {
        // The names in the text follow the column names, not the getter names; a null column
        // prints as null.
        return "WebFile{"
                + "_id=" + _id + ", "
                + "type=" + type + ", "
                + "priority=" + priority + ", "
                + "status=" + status + ", "
                + "src_uri=" + src_uri + ", "
                + "time=" + time + ", "
                + "md5=" + md5 + ", "
                + "total_size=" + total_size + ", "
                + "current_size=" + current_size + ", "
                + "dest_uri=" + dest_uri + ", "
                + "message=" + message + ", "
                + "notification=" + notification + ", "
                + "description=" + description + ", "
                + "storage_id=" + storage_id
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any WebFile and reads it through its getters, so a different WebFile
        // implementation holding the same values compares equal.
        if (o instanceof WebFile) {
            WebFile that = (WebFile) o;
            // Primitives compare with ==, required columns with equals, and nullable columns treat
            // two nulls as equal. Boxed Long and Boolean compare by value through equals, so two
            // separately boxed sizes of 5 still match.
            return (this._id == that.getId())
                    && this.type.equals(that.type())
                    && this.priority.equals(that.priority())
                    && this.status.equals(that.getStatus())
                    && this.src_uri.equals(that.getSrcUri())
                    && (this.time == that.getTime())
                    && (this.md5 == null ? that.getMd5() == null : this.md5.equals(that.getMd5()))
                    && (this.total_size == null ? that.getTotalSize() == null : this.total_size.equals(that.getTotalSize()))
                    && (this.current_size == null ? that.getCurrentSize() == null : this.current_size.equals(that.getCurrentSize()))
                    && (this.dest_uri == null ? that.getDestUri() == null : this.dest_uri.equals(that.getDestUri()))
                    && (this.message == null ? that.message() == null : this.message.equals(that.message()))
                    && (this.notification == null ? that.getNotification() == null : this.notification.equals(that.getNotification()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.storage_id == null ? that.getStorageId() == null : this.storage_id.equals(that.getStorageId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in column order multiplies by 1000003 and XORs in that
        // field's hash; int overflow simply wraps. Example: with _id = 5, h becomes 1000003, then
        // 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        // A long is folded to int by XORing its high and low 32 bits, the same folding
        // Long.hashCode uses.
        h ^= (int) ((_id >>> 32) ^ _id);
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= priority.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= src_uri.hashCode();
        h *= 1000003;
        h ^= (int) ((time >>> 32) ^ time);
        h *= 1000003;
        // A null column contributes 0, which keeps the hash consistent with equals treating two
        // nulls as equal.
        h ^= (md5 == null) ? 0 : md5.hashCode();
        h *= 1000003;
        h ^= (total_size == null) ? 0 : total_size.hashCode();
        h *= 1000003;
        h ^= (current_size == null) ? 0 : current_size.hashCode();
        h *= 1000003;
        h ^= (dest_uri == null) ? 0 : dest_uri.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (notification == null) ? 0 : notification.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (storage_id == null) ? 0 : storage_id.hashCode();
        return h;
    }
}
