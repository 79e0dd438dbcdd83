/*
 * Describes the local_paste_image table and the pieces that move rows between Android storage and
 * LocalPasteImageModel objects. Marshal turns values into ContentValues for inserts, Mapper turns
 * a positioned Cursor back into objects through a Factory, and the Factory pairs the Creator with
 * the File column adapter that both directions share. InsertLocalFile compiles the insert of file
 * and timestamp.
 */
package com.torbelor.model.ps.imagepaste;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.ColumnAdapter;
import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;

import java.io.File;

public interface LocalPasteImageModel {
    String TABLE_NAME = "local_paste_image";

    String TIMESTAMP = "timestamp";

    long getId();

    @NonNull
    File getFile();

    long getTimestamp();

    interface Creator<T extends LocalPasteImageModel> {
        T create(long _id, @NonNull File file, long timestamp);
    }

    final class Marshal {
        private final ColumnAdapter<File, String> adapter;
        /**
         * Holds only the columns whose put methods were called, so a Marshal built from null
         * carries just what is set afterwards.
         */
        protected final ContentValues values = new ContentValues();

        Marshal(@Nullable LocalPasteImageModel copy, ColumnAdapter<File, String> adapter) {
            this.adapter = adapter;
            if (copy != null) {
                putId(copy.getId());
                putFile(copy.getFile());
                putTimestamp(copy.getTimestamp());
            }
        }

        public ContentValues getValues() {
            return values;
        }

        public Marshal putTimestamp(long timestamp) {
            values.put("timestamp", timestamp);
            return this;
        }

        public Marshal putId(long _id) {
            values.put("_id", _id);
            return this;
        }

        public Marshal putFile(@NonNull File file) {
            // The adapter turns the File into the stored string; LocalPasteImage's adapter uses
            // the absolute path.
            values.put("file", adapter.encode(file));
            return this;
        }
    }

    final class Mapper<T extends LocalPasteImageModel> implements RowMapper<T> {
        private final Factory<T> factory;

        public Mapper(Factory<T> factory) {
            this.factory = factory;
        }

        /**
         * Map a result from a cursor to an immutable data item.
         *
         * @param cursor with its position pre-set to the item to be read
         */
        @Override
        public T map(@NonNull Cursor cursor) {
            // Reads columns by position, 0 as the id, 1 as the encoded file and 2 as the
            // timestamp, so a query must select them in that order, as SELECT * does when the
            // table declares them so.
            return factory.creator.create(
                    cursor.getLong(0),
                    factory.adapter.decode(cursor.getString(1)),
                    cursor.getLong(2))
            ;
        }
    }

    final class Factory<T extends LocalPasteImageModel> {
        public final Creator<T> creator;

        public final ColumnAdapter<File, String> adapter;

        public Factory(Creator<T> creator, ColumnAdapter<File, String> adapter) {
            this.creator = creator;
            this.adapter = adapter;
        }

        public Mapper<T> mapper() {
            return new Mapper<T>(this);
        }
    }

    final class InsertLocalFile extends SqlDelightCompiledStatement.Insert {
        public InsertLocalFile(SQLiteDatabase database) {
            // Lists only file and timestamp, so the id is not bound by this statement.
            super(TABLE_NAME, database.compileStatement(""
                    + "INSERT INTO local_paste_image (file, timestamp)\n"
                    + "VALUES (?, ?)"));
        }
    }
}
