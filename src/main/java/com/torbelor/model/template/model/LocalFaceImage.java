/*
 * Binds the local_face_image row model to concrete objects. A file adapter stores a File as its
 * absolute path and reads it back. A factory builds AutoValue_LocalFaceImage instances from cursor
 * values, and marshal fills ContentValues for writes.
 */
package com.torbelor.model.template.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;

import java.io.File;

public abstract class LocalFaceImage implements LocalFaceImageModel {
    /**
     * Decoding makes a File from the stored string without checking that the file exists. Encoding
     * a relative File stores its path resolved against the working directory.
     */
    private static final ColumnAdapter<File, String> fileAdapter = new ColumnAdapter<File, String>() {
        @NonNull @Override public File decode(String databaseValue) {
            return new File(databaseValue);
        }

        @Override public String encode(@NonNull File value) {
            return value.getAbsolutePath();
        }
    };

    public static Factory<LocalFaceImage> factory =
            new Factory<>(new Creator<LocalFaceImage>() {
                @Override
                public LocalFaceImage create(long id, @NonNull File file, long priority, @Nullable Boolean isDel) {
                    return new AutoValue_LocalFaceImage(id, file, priority, isDel);
                }
            }, fileAdapter);

    /**
     * Constructs a marshaler for a single {@link LocalFaceImage} record.
     */
    public static Marshal marshal(@Nullable LocalFaceImage copy) {
        return new Marshal(copy, fileAdapter);
    }
}
