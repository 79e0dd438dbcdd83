/*
 * Holds a local face image record as an immutable value made of an id, a required file, a priority
 * and an optional deleted flag. equals and hashCode both use all four values, so two records match
 * only when each of them agrees. toString prints the four values.
 */
package com.torbelor.model.template.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

final class AutoValue_LocalFaceImage extends LocalFaceImage {

    private final long id;
    private final File file;
    private final long priority;
    private final Boolean isDel;

    AutoValue_LocalFaceImage(
            long id,
            File file,
            long priority,
            @Nullable Boolean isDel) {
        this.id = id;
        // The file is the one required value, and rejecting null here lets equals and hashCode
        // call file methods without a check.
        if (file == null) {
            throw new NullPointerException("Null file");
        }
        this.file = file;
        this.priority = priority;
        this.isDel = isDel;
    }

    @Override
    public long id() {
        return id;
    }

    /**
     * @return a local image
     */
    @NonNull
    @Override
    public File file() {
        return file;
    }

    @Nullable
    @Override
    public Boolean isDeleted() {
        return isDel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LocalFaceImage, not just this class, by comparing through its accessors. A
        // null isDel equals only another null.
        if (o instanceof LocalFaceImage) {
            LocalFaceImage that = (LocalFaceImage) o;
            return (this.id == that.id())
                    && (this.file.equals(that.file()))
                    && (this.priority == that.priority())
                    && (this.isDel == null ? that.isDeleted() == null : this.isDel.equals(that.isDeleted()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each value into h using the multiplier 1000003. Longs are first reduced by XORing
        // their high and low halves; for example, id 5 gives 5 because 5 >>> 32 is 0. Only the low
        // 32 bits survive the final cast.
        long h = 1;
        h *= 1000003;
        h ^= (id >>> 32) ^ id;
        h *= 1000003;
        h ^= file.hashCode();
        h *= 1000003;
        h ^= (priority >>> 32) ^ priority;
        h *= 1000003;
        h ^= (isDel == null) ? 0 : isDel.hashCode();
        return (int) h;
    }

    @Override
    public long priority() {
        return priority;
    }

    @Override
    public String toString() {
        return "LocalFaceImage{"
                + "_id=" + id + ", "
                + "file=" + file + ", "
                + "priority=" + priority + ", "
                + "isDel=" + isDel
                + "}";
    }

}
