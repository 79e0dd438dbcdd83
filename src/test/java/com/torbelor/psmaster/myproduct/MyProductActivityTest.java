/*
 * Tests the My Products grid against Videos, a fake MediaStore provider whose static lists hold
 * the device's videos. The first test puts two ids in the list and checks three things: a tap
 * opens the preview with the right image, edit mode shows the delete bar, and delete removes the
 * selected id. The second test runs under PSMasterApplication and makes a video from template 6.
 * It then feeds the single scanned path into Videos, opens My Products from the profile page and
 * deletes the video from the preview. The backend is started once for the class, and each test
 * resets Videos.IDS itself.
 */
package com.torbelor.psmaster.myproduct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.image.Image;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.FaceScreensTest;
import com.torbelor.psmaster.face.TemplateEditPageActivity;
import com.torbelor.psmaster.face.TemplateEditPageActivityIntentBuilder;
import com.torbelor.psmaster.face.TemplateEditPageApplyItem;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.personal.PersonalFragmentTest;
import com.torbelor.psmaster.preview.AlbumPreviewActivity;
import com.torbelor.psmaster.webfile.WebFileService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyProductActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        SoLoader.setInTestMode();
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    /**
     * The device's video collection: the saved videos, newest first, each in the app's folder
     * unless the scanner gave its path; a query by a part of the path, a delete by the video uri.
     */
    public static class Videos extends ContentProvider {
        /**
         * Static so that the provider instance Robolectric creates and the test share one list.
         * Delete removes ids from it, so tests read it to see what was deleted and must reset it
         * before use.
         */
        public static final List<Long> IDS = new ArrayList<>();
        /**
         * Maps an id to the path the media scanner saved; an id missing here gets the default path
         * under the app folder.
         */
        public static final Map<Long, String> SCANNED = new HashMap<>();

        @Override public boolean onCreate() {
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection,
                String[] args, String order) {
            // Rows are added as id, path and type, so the caller's projection must name three
            // columns in that order. Any other uri returns this empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (long id : IDS) {
                    String path = SCANNED.getOrDefault(id, "/sdcard/Biu视频制作/" + id + ".mp4");
                    // Only the first selection argument is used: its % signs are stripped and it
                    // is matched as a plain substring. For example, "%Biu视频制作%" matches
                    // "/sdcard/Biu视频制作/6.mp4".
                    if (path.contains(args[0].replace("%", ""))) {
                        cursor.addRow(new Object[] {id, path, "video/mp4"});
                    }
                }
            }
            return cursor;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            // Only uris under the external video content uri count. parseId reads the trailing id
            // as a long, which boxes to Long, so remove(Object) removes that value rather than an
            // index. For example, ".../5" removes 5 and returns 1. An unknown id or another uri
            // returns 0.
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

    /**
     * Polls up to 150 times, 20 ms apart (about 3 s), draining the main looper until the grid has
     * count laid-out children. It then asserts the count, so a timeout fails with the last count
     * seen.
     */
    static void waitFor(RecyclerView grid, int count) throws InterruptedException {
        for (int i = 0; i < 150 && grid.getChildCount() != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, grid.getChildCount());
    }

    /**
     * getCurrent gives the drawable actually showing when the indicator is a container drawable,
     * so rows can be compared by their current state.
     */
    private static Drawable indicator(RecyclerView grid, int row) {
        return ((ImageView) grid.getChildAt(row).findViewById(R.id.indicator)).getDrawable().getCurrent();
    }

    @Test
    public void aTapOpensThePreviewAndEditModeDeletesTheSelectedVideo() throws Exception {
        // Registers Videos under the MediaStore authority so the screen's queries and deletes
        // reach the static lists.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        Videos.IDS.clear();
        // Newest first, so row 0 is video 6 and row 1 is video 5.
        Videos.IDS.addAll(Arrays.asList(6L, 5L));
        MyProductActivity activity = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.my_product_view);
        waitFor(grid, 2);

        grid.getChildAt(1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The Image is read from the first key in the extras, so this works only while the preview
        // intent carries that one extra.
        assertEquals(5, ((Image) preview.getExtras().get(preview.getExtras().keySet().iterator().next())).getId());

        activity.findViewById(R.id.edit).performClick();
        // Advances the looper clock 400 ms so the bottom bar has finished opening before its
        // height is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The bottom bar opens to show 删除.
        View delete = activity.findViewById(R.id.delete);
        assertTrue(delete.isShown() && delete.getHeight() > 0);
        // In edit mode this tap selects row 0 (video 6) instead of opening the preview.
        grid.getChildAt(0).performClick();
        // The selected video's mark differs from the other's.
        assertNotEquals(indicator(grid, 1).getConstantState(), indicator(grid, 0).getConstantState());
        delete.performClick();
        // Deleting video 6 leaves one row, and only id 5 remains in the provider.
        waitFor(grid, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(5L), Videos.IDS);
    }

    /**
     * This test alone overrides the class's plain Application with PSMasterApplication.
     */
    @Test
    @Config(application = PSMasterApplication.class)
    public void aMakeSavesOneVideoThatMyProductsListsAndThePreviewDeletes() throws Exception {
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        MainActivity main = Launcher.startMain();
        Robolectric.buildService(WebFileService.class).create();
        // Template 6 is animated; its make button opens the edit page.
        TemplateEditPageActivity page = Robolectric.buildActivity(TemplateEditPageActivity.class,
                new TemplateEditPageActivityIntentBuilder(6L).createIntent(main)).setup().visible().get();
        Launcher.settle(100);
        FaceScreensTest.tapRow(page.getWindow().getDecorView(), TemplateEditPageApplyItem.class);
        // The make takes some seconds, more on a busy machine: wait for its first copy, then a
        // while longer for any second one.
        for (int i = 0; i < 1500 && ShadowMediaScannerConnection.getSavedPaths().isEmpty(); i++) {
            Launcher.settle(1);
        }
        Launcher.settle(100);
        // The media scanner gets each saved copy and adds it to the device's videos.
        Set<String> saved = ShadowMediaScannerConnection.getSavedPaths();
        assertEquals(1, saved.size());
        // IDS may still hold ids from the other test, so it is cleared first. Id 1 is then mapped
        // to the scanned path, so the provider reports that file instead of the default folder
        // path.
        Videos.IDS.clear();
        Videos.IDS.add(1L);
        Videos.SCANNED.put(1L, saved.iterator().next());

        ((View) PersonalFragmentTest.shown(Launcher.showPage(main, R.id.btnProfile), "我的作品")
                .getParent()).performClick();
        MyProductActivity products = Robolectric.buildActivity(MyProductActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView grid = products.findViewById(R.id.my_product_view);
        waitFor(grid, 1);
        grid.getChildAt(0).performClick();
        AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class,
                shadowOf(products).getNextStartedActivity()).setup().get();
        TextView title = preview.findViewById(R.id.title_tv);
        // The preview's title filling in shows that it has loaded the video before delete is
        // pressed.
        DiscoverTemplatePresenterTest.await(() -> title.length() > 0);

        preview.findViewById(R.id.delete_btn).performClick();
        assertTrue(preview.isFinishing());
        // Delete finishes the preview, and the products grid, still alive, drops to no rows.
        waitFor(grid, 0);
    }
}
