/*
 * AutoValue row type for the local_paste_image table, wiring the model's Creator, Mapper and
 * Marshal to one shared File column adapter.
 */
package com.torbelor.model.ps.imagepaste;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.ColumnAdapter;

import java.io.File;

@AutoValue
public abstract class LocalPasteImage implements LocalPasteImageModel {
    /**
     * Stores a File as its absolute path and rebuilds it from that string, so the same adapter
     * serves both writes and cursor reads.
     */
    private static final ColumnAdapter<File, String> FILE_ADAPTER = new
            ColumnAdapter<File, String>() {
                @NonNull
                @Override public File decode(String databaseValue) {
                    return new File(databaseValue);
                }

                @Override public String encode(@NonNull File value) {
                    return value.getAbsolutePath();
                }
            };
    public static final Factory<LocalPasteImage> FACTORY = new Factory<>(new Creator<LocalPasteImage>() {
        @Override
        public LocalPasteImage create(long id, @NonNull File file, long timestamp) {
            return new AutoValue_LocalPasteImage(id, file, timestamp);
        }
    }, FILE_ADAPTER);

    /**
     * Passing null starts from empty values, as savePasteImage does to build an insert without
     * _id.
     */
    public static Marshal marshal(@Nullable LocalPasteImage value) {
        return new Marshal(value, FILE_ADAPTER);
    }

}
