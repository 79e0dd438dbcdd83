/*
 * Defines the local_face_image row shape and the pieces that move rows between SQLite and objects.
 * On reads, a Cursor row goes through Mapper to Factory.creator, and the factory's fileAdapter
 * turns the stored path back into a File. On writes, Marshal fills ContentValues under the column
 * names _id, file, priority and isDel, or the two compiled statements are used. The isDeleted flag
 * is stored as a nullable integer, 1 or 0.
 */
package com.torbelor.model.template.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;

import java.io.File;

public interface LocalFaceImageModel {
    long id();

    @NonNull File file();

    long priority();

    @Nullable Boolean isDeleted();

    /**
     * Keeps the creator and the file adapter together, so a Mapper needs only the factory to
     * rebuild a row.
     */
    final class Factory<T extends LocalFaceImageModel> {
        public final Creator<T> creator;

        public final ColumnAdapter<File, String> fileAdapter;

        public Factory(Creator<T> creator, ColumnAdapter<File, String> fileAdapter) {
            this.creator = creator;
            this.fileAdapter = fileAdapter;
        }

        public Mapper<T> mapper() {
            return new Mapper<T>(this);
        }
    }

    final class Marshal {
        protected final ContentValues values = new ContentValues();

        private final ColumnAdapter<File, String> fileAdapter;

        /**
         * Given a copy, every column including _id is prefilled, so the values carry the copy's
         * row id. Pass null to start empty and set columns one at a time.
         */
        Marshal(@Nullable LocalFaceImageModel copy, ColumnAdapter<File, String> fileAdapter) {
            this.fileAdapter = fileAdapter;

            if (copy != null) {
                putId(copy.id());
                putFile(copy.file());
                putPriority(copy.priority());
                putIsDeleted(copy.isDeleted());
            }
        }

        public ContentValues getValues() {
            return values;
        }

        public Marshal putPriority(long value) {
            values.put("priority", value);
            return this;
        }

        public Marshal putId(long value) {
            values.put("_id", value);
            return this;
        }

        public Marshal putFile(@NonNull File value) {
            values.put("file", fileAdapter.encode(value));
            return this;
        }

        /**
         * Null is stored as SQL NULL rather than as 0, and Mapper reads it back as null.
         */
        public Marshal putIsDeleted(Boolean value) {
            if (value == null) {
                values.putNull("isDel");
            } else {
                values.put("isDel", value ? 1 : 0);
            }
            return this;
        }
    }

    /**
     * Hard delete by row id; bind _id to program at index 1.
     */
    final class DeleteLocalFace extends SqlDelightCompiledStatement.Delete {
        public DeleteLocalFace(SQLiteDatabase database) {
            super("local_face_image", database.compileStatement(""
                    + "DELETE FROM local_face_image\n"
                    + "WHERE _id = ?"));
        }
    }

    /**
     * Insert of a new face; bind file (absolute path) at index 1 and priority at index 2.
     */
    final class InsertLocalFace extends SqlDelightCompiledStatement.Insert {
        public InsertLocalFace(SQLiteDatabase database) {
            super("local_face_image", database.compileStatement(""
                    + "INSERT INTO local_face_image (file, priority)\n"
                    + "VALUES (?, ?)"));
        }
    }

    final class Mapper<T extends LocalFaceImageModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Columns are read by position, so the query must select _id, file, priority and isDel
            // in that order. isDel becomes null for NULL, true for 1 and false for any other
            // value; for example, 2 gives false.
            return factory.creator.create(cursor.getLong(0), factory.fileAdapter.decode(cursor.getString(1)), cursor.getLong(2), cursor.isNull(3) ? null : cursor.getInt(3) == 1);
        }
    }

    public interface Creator<T extends LocalFaceImageModel> {
        T create(long _id, @NonNull File file, long priority, @Nullable Boolean isDel);
    }
}
