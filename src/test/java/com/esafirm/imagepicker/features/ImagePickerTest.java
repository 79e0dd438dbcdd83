/*
 * Runs the image picker's folder and picker screens under Robolectric against a fake MediaStore.
 * FakeMediaProvider backs the external images URI with an in-memory SQLite table, and
 * listInHandpick puts a real file in it under the handpick album. pick builds the folder activity
 * from the caller's intent, waits for it to open the album, taps the first grid cell in the
 * picker, and hands the picker's result back to the folder list by hand. waitFor and the grid loop
 * both pump the main looper in 20 ms steps, because the folder and picker screens fill in
 * asynchronously.
 */
package com.esafirm.imagepicker.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePickerTest {
    /**
     * MediaStore's images table, answering queries the way the media provider does: the selection
     * is wrapped in parentheses, which the folder query relies on for its GROUP BY.
     */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * An in-memory database that lives as long as this provider instance, so rows are lost
         * when a new instance is registered.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Only the columns these tests insert or the picker queries. _id becomes the row id
            // used in insert's returned URI.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT,"
                    + " _data TEXT, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                            String order) {
            // Every query must pass a non-null projection and sort order, because both are pasted
            // into the SQL as they are. The selection arguments are bound by SQLite.
            return db.rawQuery("SELECT " + TextUtils.join(",", projection) + " FROM images WHERE ("
                    + selection + ") ORDER BY " + order, args);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns the new row id, or -1 if the insert fails, and that id is appended
            // to the URI.
            return Uri.withAppendedPath(uri, "" + db.insert("images", null, values));
        }

        /**
         * No test needs a MIME type, deletion or update, so these report nothing done.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Gives the activity at most 100 rounds of 20 ms, idling the main looper each time, to start
     * another activity or finish. It stops as soon as either happens and returns quietly on
     * timeout, so the caller's later assertions are what fail.
     */
    private static void waitFor(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null
                && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Follows a single-pick request from a plain caller activity with request code 5 through pick,
     * then reads the chosen images from the result the folder list set.
     */
    @Test
    public void aPictureTappedInTheHandpickAlbumComesBackToTheCaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants write access to external storage to the application under test before any picker
        // screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real file in the album directory, so the media row points at an existing path. Its
        // three bytes are arbitrary content.
        File picture = new File(AlbumUtil.getAlbumDir(), "a.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.create(caller).folderMode(true).single().start(5);
        // The caller started the folder list for a result, so its intent is read with
        // getNextStartedActivityForResult.
        ImageFolderActivity folders = pick(shadowOf(caller).getNextStartedActivityForResult().intent, picture);

        List<Image> images = ImagePicker.getImages(shadowOf(folders).getResultIntent());
        assertNotNull(images);
        // The first returned image carries the absolute path stored in the media row's _data
        // column.
        assertEquals(picture.getAbsolutePath(), images.get(0).getPath());
    }

    /**
     * A media row with no _data and no bucket_display_name sits next to the handpick row. It is
     * newer, with date_added 2 against 1. The folder list must still find the handpick album and
     * open the picker on it.
     */
    @Test
    public void aMediaRowWithoutAPathStillListsTheAlbums() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(AlbumUtil.getAlbumDir(), "a.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }
        // Registers the fake provider and adds the handpick row first, because the pathless insert
        // below needs the provider to be there already.
        listInHandpick(picture);
        ContentValues pathless = new ContentValues();
        pathless.put("_display_name", "b.jpg");
        pathless.put("bucket_id", 7);
        pathless.put("date_added", 2);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pathless);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePicker.create(caller).folderMode(true).single().start(5);
        ImageFolderActivity folders = Robolectric.buildActivity(ImageFolderActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Without this wait the folder list may not yet have started the picker, and
        // getNextStartedActivity would return null.
        waitFor(folders);

        // The handpick album was found and opened.
        Intent picker = shadowOf(folders).getNextStartedActivity();
        assertNotNull(picker);
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
    }

    /** Lists the picture in the device's media, in the handpick album. */
    private static void listInHandpick(File picture) {
        // Registers FakeMediaProvider under the media authority, so content resolver calls on
        // MediaStore image URIs reach its SQLite table.
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        ContentValues row = new ContentValues();
        row.put("_display_name", picture.getName());
        row.put("_data", picture.getAbsolutePath());
        // Bucket 42 named handpick is the album the folder list is expected to open on its own.
        row.put("bucket_id", 42);
        row.put("bucket_display_name", "handpick");
        row.put("date_added", 1);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /**
     * Lists the picture, a file in the handpick album folder, in the device's media and taps it in
     * the picker the folder intent opens; the returned folder list has handed it on (to its caller
     * or to its next screen).
     */
    public static ImageFolderActivity pick(Intent folderIntent, File picture) throws Exception {
        listInHandpick(picture);

        // The folder list opens the handpick album by itself.
        ImageFolderActivity folders =
                Robolectric.buildActivity(ImageFolderActivity.class, folderIntent).setup().get();
        waitFor(folders);
        // The picker intent the folder list started once waitFor saw it.
        Intent pickerIntent = shadowOf(folders).getNextStartedActivity();

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class,
                pickerIntent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.ef_picker_images);
        // Waits, again for at most 100 rounds of 20 ms, for the picker's grid adapter to load at
        // least one image from the media query.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring with zero specs and laying out at 1080 by 1920 creates view holders. Without a
        // layout, findViewHolderForAdapterPosition returns null and the click below throws.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Taps the first image, the one row listed in the handpick album.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and intent are fed to the folder list as the result of pickerIntent.
        shadowOf(folders).receiveResult(pickerIntent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        return folders;
    }
}
