/*
 * Immutable value holding one download_task row, built by the creator inside
 * JalvitiaDownloadTask.FACTORY when a cursor row is mapped, and then handed out by the download
 * manager. The constructor rejects a null status, url or filePath with a NullPointerException, and
 * every other reference field may be null. Accessors return the stored fields unchanged. equals,
 * hashCode and toString cover all eleven fields, so two tasks mapped from the same row contents
 * compare equal and hash alike.
 */
package com.torbelor.buguabase.webfile;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 数据库 {@code download_task} 表对应的 POJO
 */
final class AutoValue_JalvitiaDownloadTask extends JalvitiaDownloadTask {
    /**
     * Primitive, so a row id is always present; the mapper reads it from the _id column.
     */
    private final long _id;
    private final WebFilePriority priority;
    private final WebFileStatus status;
    private final String url;
    /**
     * insertTask sets this from System.currentTimeMillis when it creates the row.
     */
    private final long timestamp;
    private final String md5;
    /**
     * totalSize and currentSize are boxed so a NULL column stays null, distinct from any stored
     * number.
     */
    private final Long totalSize;
    private final Long currentSize;
    private final String filePath;
    private final String message;
    private final String description;

    AutoValue_JalvitiaDownloadTask(
            long _id,
            @Nullable WebFilePriority priority,
            @NonNull WebFileStatus status,
            @NonNull String url,
            long timestamp,
            @Nullable String md5,
            @Nullable Long totalSize,
            @Nullable Long currentSize,
            @NonNull String filePath,
            @Nullable String message,
            @Nullable String description) {
        this._id = _id;
        this.priority = priority;
        // Only status, url and filePath are null-checked; the other reference fields accept null.
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.timestamp = timestamp;
        this.md5 = md5;
        this.totalSize = totalSize;
        this.currentSize = currentSize;
        if (filePath == null) {
            throw new NullPointerException("Null filePath");
        }
        this.filePath = filePath;
        this.message = message;
        this.description = description;
    }

    /**
     * Getter names follow the model interface, some without a get prefix, e.g. message() and
     * priority().
     */
    @Override
    public long getRowId() {
        return _id;
    }

    @Override
    @Nullable
    public String getDescription() {
        return description;
    }

    @Override
    @Nullable
    public String getMd5() {
        return md5;
    }

    @Override
    @NonNull
    public WebFileStatus getStatus() {
        return status;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Compares through the accessors of any JalvitiaDownloadTask, so another subclass holding the
     * same values is equal. Two nullable fields that are both null count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JalvitiaDownloadTask) {
            JalvitiaDownloadTask that = (JalvitiaDownloadTask) o;
            // Primitives compare with ==, the rest with equals after a null check; the same eleven
            // fields feed hashCode, which keeps the two consistent.
            return (this._id == that.getRowId())
                    && (this.priority == null ? that.priority() == null : this.priority.equals(that.priority()))
                    && this.status.equals(that.getStatus())
                    && this.url.equals(that.getUrl())
                    && this.timestamp == that.getTimestamp()
                    && (this.md5 == null ? that.getMd5() == null : this.md5.equals(that.getMd5()))
                    && (this.totalSize == null ? that.getTotalSize() == null : this.totalSize.equals(that.getTotalSize()))
                    && (this.currentSize == null ? that.getCurrentSize() == null : this.currentSize.equals(that.getCurrentSize()))
                    && this.filePath.equals(that.getFilePath())
                    && (this.message == null ? that.message() == null : this.message.equals(that.message()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()));
        }
        return false;
    }

    @Override
    @NonNull
    public String getFilePath() {
        return filePath;
    }

    @Override
    @Nullable
    public Long getCurrentSize() {
        return currentSize;
    }

    @Override
    @NonNull
    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order: multiply by 1000003, then XOR in the field's
        // hash, with null counting as 0.
        int h = 1;
        h *= 1000003;
        // A long is cut to 32 bits by XORing its high and low halves, as Long.hashCode does; an
        // _id of 5 gives 5.
        h ^= (int) ((_id >>> 32) ^ _id);
        h *= 1000003;
        h ^= (priority == null) ? 0 : priority.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (int) ((timestamp >>> 32) ^ timestamp);
        h *= 1000003;
        h ^= (md5 == null) ? 0 : md5.hashCode();
        h *= 1000003;
        h ^= (totalSize == null) ? 0 : totalSize.hashCode();
        h *= 1000003;
        h ^= (currentSize == null) ? 0 : currentSize.hashCode();
        h *= 1000003;
        h ^= filePath.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        return h;
    }

    @Override
    @Nullable
    public Long getTotalSize() {
        return totalSize;
    }

    @Override
    @Nullable
    public String message() {
        return message;
    }

    @Override
    @Nullable
    public WebFilePriority priority() {
        return priority;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, nulls included, under the name
        // JalvitiaDownloadTask.
        return "JalvitiaDownloadTask{_id=" + _id + ", priority=" + priority + ", status=" + status + ", url=" + url
                + ", timestamp=" + timestamp + ", md5=" + md5 + ", totalSize=" + totalSize + ", currentSize="
                + currentSize + ", filePath=" + filePath + ", message=" + message + ", description=" + description
                + "}";
    }
}
