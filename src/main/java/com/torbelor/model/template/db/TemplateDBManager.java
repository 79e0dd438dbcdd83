/*
 * Reads and writes the local_face_image table through a SqlBrite wrapper around TemplateDBHelper.
 * The list query is live: it re-emits whenever this wrapper writes to that table, so an
 * insertImage or deleteImage call pushes a fresh list to subscribers of getLocalFaceImages.
 * hasImages, by contrast, answers once per subscription.
 */
package com.torbelor.model.template.db;

import android.database.Cursor;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.template.model.LocalFaceImage;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ActivityScope
public class TemplateDBManager {
    private final BriteDatabase database;

    @Inject
    public TemplateDBManager(TemplateDBHelper helper, SqlBrite sqlBrite) {
        // Query notifications from the wrapped database are delivered on the IO scheduler.
        database = sqlBrite.wrapDatabaseHelper(helper, Schedulers.io());
    }

    /**
     * 查询本地图片库中的图片
     */
    public Observable<List<LocalFaceImage>> getLocalFaceImages() {
        return database.createQuery("local_face_image", "SELECT *\nFROM local_face_image\nWHERE isDel = 0\nORDER BY priority DESC",
                new String[0])
                .mapToList(new Func1<Cursor, LocalFaceImage>() {
                    @Override
                    public LocalFaceImage call(Cursor cursor) {
                        // Each cursor row becomes one LocalFaceImage through the table's mapper,
                        // and rows arrive highest priority first.
                        return LocalFaceImage.factory.mapper().map(cursor);
                    }
                });
    }

    /**
     * 插入新图片
     */
    public long insertImage(File file) {
        // The priority is the insert time in milliseconds since the epoch, so newer images come first.
        return database.insert(
                "local_face_image",
                LocalFaceImage.marshal(null)
                        .putFile(file)
                        .putPriority(System.currentTimeMillis())
                        .getValues());
    }

    public boolean deleteImage(LocalFaceImage faceImage) {
        // Removes the row outright by _id instead of setting isDel. It returns true when at least
        // one row was deleted, and the removal triggers the live list query.
        return database.delete("local_face_image", "_id = ?", "" + faceImage.id()) > 0;
    }

    public Observable<Boolean> hasImages() {
        // Deferred so the query runs at each subscription rather than when hasImages is called. It
        // emits a single value and does not follow later table changes.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                Cursor query = database.query("SELECT *\nFROM local_face_image\nWHERE isDel = 0\nORDER BY priority DESC");
                // moveToFirst is false for an empty result, so hasRows tells whether any row with
                // isDel 0 exists. The cursor is closed before the value is emitted.
                boolean hasRows = query.moveToFirst();
                query.close();
                return Observable.just(hasRows);
            }
        });
    }
}
