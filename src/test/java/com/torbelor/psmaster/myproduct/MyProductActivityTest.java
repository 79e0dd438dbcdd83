package com.torbelor.psmaster.myproduct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.torbelor.model.image.Image;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.preview.AlbumPreviewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyProductActivityTest {

    /** The device's video collection: the saved videos, newest first; a delete by the video uri. */
    public static class Videos extends ContentProvider {
        public static final List<Long> IDS = new ArrayList<>();

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection,
                String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (long id : IDS) {
                    cursor.addRow(new Object[] {id, "/sdcard/Biu视频制作/" + id + ".mp4", "video/mp4"});
                }
            }
            return cursor;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            boolean video = uri.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/");
            return video && IDS.remove(ContentUris.parseId(uri)) ? 1 : 0;
        }

        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int update(Uri uri, ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    static void waitFor(RecyclerView grid, int count) throws InterruptedException {
        for (int i = 0; i < 150 && grid.getChildCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, grid.getChildCount());
    }

    @Test
    public void aTapOpensThePreviewAndEditModeDeletesTheSelectedVideo() throws Exception {
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        Videos.IDS.clear();
        Videos.IDS.addAll(Arrays.asList(6L, 5L));
        MyProductActivity activity = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.my_product_view);
        waitFor(grid, 2);

        grid.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(5, ((Image) preview.getExtras().get(preview.getExtras().keySet().iterator().next())).getId());

        activity.findViewById(R.id.edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        activity.findViewById(R.id.delete).performClick();
        waitFor(grid, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(5L), Videos.IDS);
    }
}
