/*
 * An image row from the media store, holding id, file path and MIME type. fromCursor reads the
 * cursor's current row, so the caller must position the cursor first.
 */
package com.torbelor.model.image;

import android.database.Cursor;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.google.auto.value.AutoValue;

/**
 * 媒体库中的一张图片
 */
@AutoValue
public abstract class Image implements Parcelable {
    public abstract long getId();

    public abstract String getPath();

    public abstract String getMimeType();

    /**
     * 从媒体库查询结果的当前行读取图片，需要 _id、_data 和 mime_type 三列
     */
    public static Image fromCursor(Cursor cursor) {
        // Columns are looked up by name on each call. getColumnIndexOrThrow throws
        // IllegalArgumentException if the query did not include one.
        return new AutoValue_Image(
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)));
    }
}
