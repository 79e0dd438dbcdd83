/*
 * Drives the app from its launcher under Robolectric against one local backend shared by the
 * class. The first test taps each bottom button and checks which pager page is current. The second
 * opens the picture board, finds a post by its text, taps its first picture and checks the detail
 * screen. On that screen it checks both the index label and the drawn image. Both tests start
 * through Launcher.startMain, which needs the backend already running.
 */
package com.torbelor.psmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.pbbs.PBBSImageDetailActivity;

import java.net.URL;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start job: from the launcher the main screen is reached and its five pages switch; the
 * picture board page lists its posts and opens a picture, which its page shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        // Test mode is set before the backend starts and before any test builds an activity.
        SoLoader.setInTestMode();
        // Port 0 lets the backend take any free port. The returned backend is kept so shutDown can
        // stop it once every test has run.
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        // Runs once, after both tests, because the backend is shared across the class rather than
        // started per test.
        backend.stop();
    }

    @Test
    public void theLauncherReachesMainAndItsPagesSwitch() throws Exception {
        MainActivity main = Launcher.startMain();
        ViewPager pages = main.findViewById(R.id.viewPager);
        // The buttons map to pager pages 0 to 4 in the order home, template, profile, fight,
        // board. Tapping home last checks that the pager can move back to the first page.
        Launcher.showPage(main, R.id.btnTemplate);
        assertEquals(1, pages.getCurrentItem());
        Launcher.showPage(main, R.id.btnProfile);
        assertEquals(2, pages.getCurrentItem());
        // The tapped button is marked selected while its page shows.
        assertTrue(main.findViewById(R.id.btnProfile).isSelected());
        Launcher.showPage(main, R.id.btnFight);
        assertEquals(3, pages.getCurrentItem());
        Launcher.showPage(main, R.id.btnBbs);
        assertEquals(4, pages.getCurrentItem());
        Launcher.showPage(main, R.id.btnHome);
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void thePictureBoardListsItsPostsAndOpensAPicture() throws Exception {
        MainActivity main = Launcher.startMain();
        View board = Launcher.showPage(main, R.id.btnBbs);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, so exactly one
        // view on the board holds this post title.
        board.findViewsWithText(found, "求去掉路人", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // The search appends to the same list, so index 0 is still the title and index 1 is the
        // first view carrying this label. The first child of that view's parent is what gets
        // tapped.
        board.findViewsWithText(found, "P图前", View.FIND_VIEWS_WITH_TEXT);
        ((ViewGroup) found.get(1).getParent()).getChildAt(0).performClick(); // the first post's first picture

        // The click only records the intent, so the detail activity is built here from it.
        Intent open = shadowOf(main).getNextStartedActivity();
        PBBSImageDetailActivity picture = Robolectric.buildActivity(PBBSImageDetailActivity.class, open)
                .setup().visible().get();
        // "1/2" means the first of the post's two pictures is showing.
        assertEquals("1/2", ((TextView) picture.findViewById(R.id.index)).getText().toString());
        // Its page shows the picture it was given: the page's middle is the picture's middle.
        URL url = new URL(open.getStringArrayExtra("com.torbelor.psmaster.pbbs.beforeImagesStarterKey")[0]);
        // The same image is fetched straight from the backend URL passed in the intent, as the
        // reference to compare against.
        Bitmap given = BitmapFactory.decodeStream(url.openStream());
        View page = Launcher.currentPage(picture.findViewById(R.id.view_pager));
        // The image loads in the background, so the pixel check is handed to await instead of
        // being asserted once.
        DiscoverTemplatePresenterTest.await(() -> {
            Bitmap shown = Launcher.drawn(page);
            // Only the centre pixels are compared, so the two bitmaps may differ in size as long
            // as the picture is centred.
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)
                    == given.getPixel(given.getWidth() / 2, given.getHeight() / 2);
        });
    }
}
