/*
 * Keeps a short history of paste images picked from local files: saving copies the decoded image
 * into a new internal PNG and records it with the current time, and querying returns the newest
 * records as a live list. Both go through one BriteDatabase wrapped over the helper on the io
 * scheduler, which stays usable until close is called.
 */
package com.torbelor.model.ps.imagepaste;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.util.ImageFileUtil;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SubActivityScope
public class LocalPasteImageManager {
    private final BriteDatabase database;
    private final FileManager fileManager;

    @Inject
    public LocalPasteImageManager(LocalPasteImageDBHelper helper, FileManager fileManager,
                                  SqlBrite sqlBrite) {
        // Going through SqlBrite makes inserts done via this database re-trigger queries on the
        // same table, which is how queryRecentImages picks up new saves.
        database = sqlBrite.wrapDatabaseHelper(helper, Schedulers.io());
        this.fileManager = fileManager;
    }

    public Observable<Void> savePasteImage(final File file) {
        // Deferred so that decoding, file creation and saving happen only on subscription, and
        // again on each new subscription.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                return ImageFileUtil.saveBitmap(bitmap,
                        fileManager.createFile(JalvitiaFileDesc
                                .builder()
                                .setFileDir(FileDir.INTERNAL)
                                .setFileType(FileType.PNG)
                                .setFileSource(FileSource.LOCAL_PASTE_IMAGE)
                                .build()))
                        .map(new Func1<JalvitiaFile, Void>() {
                            @Override
                            public Void call(JalvitiaFile jalvitiaFile) {
                                // The row is inserted only after the bitmap has been written and
                                // points at the saved copy, not the source file; no _id is put
                                // here.
                                database.insert(LocalPasteImage.TABLE_NAME, LocalPasteImage
.marshal(null)
                                        .putFile(jalvitiaFile.getFile())
                                        .putTimestamp(System.currentTimeMillis())
                                        .getValues());

                                return null;
                            }
                        });
            }
        });
    }

    public Observable<List<LocalPasteImage>> queryRecentImages() {
        // Keeps at most 8 rows, newest timestamp first, and re-emits the list whenever the table
        // changes through this database.
        return database.createQuery(LocalPasteImage.TABLE_NAME,
                "SELECT *\n" +
                "FROM " + LocalPasteImage.TABLE_NAME + "\n" +
                "ORDER BY " + LocalPasteImage.TIMESTAMP + " DESC\n" +
                "LIMIT ?", "8")
                .mapToList(new Func1<Cursor, LocalPasteImage>() {
                    @Override
                    public LocalPasteImage call(Cursor cursor) {
                        return LocalPasteImage.FACTORY.mapper().map(cursor);
                    }
                });
    }

    public void close() {
        database.close();
    }
}
