/*
 * Drives the app from its main screen to the template page and checks that swiping moves to the
 * next template. The test starts the main activity through Launcher and clicks the second card of
 * the home page. It catches the Intent that the click starts and builds TemplateActivity from that
 * Intent under Robolectric. The list the pager pages through is read back from the
 * "discover_template" shared preferences. The template carried in the Intent gives the page the
 * pager must open on. A right-to-left drag must then move the pager exactly one page on, to the
 * next entry of that list.
 */
package com.torbelor.psmaster.template;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.google.gson.reflect.TypeToken;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    /**
     * Static because it is started once in boot and stopped once in shutDown, so every test in the
     * class talks to the same backend.
     */
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        // Runs before any activity of the app is built, so it only needs to happen once for the
        // class.
        SoLoader.setInTestMode();
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    /** A card of the home page opens the template page on it; a swipe shows the next template. */
    @Test
    public void theTemplatePageSwipesToTheNextTemplateOfTheList() throws Exception {
        MainActivity main = Launcher.startMain();
        View home = Launcher.showPage(main, R.id.btnHome);
        RecyclerView cards = Launcher.currentPage(home.findViewById(R.id.viewPager))
                .findViewById(R.id.recyclerView);
        // Cards arrive asynchronously, so this waits until more than one child exists and
        // getChildAt(1) cannot be null.
        DiscoverTemplatePresenterTest.await(() -> cards.getChildCount() > 1);
        cards.getChildAt(1).performClick();
        // Runs the main looper's queued work so the click's startActivity has been recorded before
        // the Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        TemplateActivity page = Robolectric.buildActivity(TemplateActivity.class, opened).setup().visible().get();
        // Reads the stored template list back as DiscoverTemplate objects so that indexes can be
        // compared with pager positions.
        List<DiscoverTemplate> list = ApiService.createGson().fromJson(
                page.getSharedPreferences("discover_template", 0).getString("data", ""),
                new TypeToken<ArrayList<DiscoverTemplate>>() { }.getType());
        // indexOf depends on DiscoverTemplate equality; a template missing from the list gives -1,
        // and the next assertion fails because a pager position is never negative.
        int chosen = list.indexOf(opened.getParcelableExtra("com.torbelor.psmaster.template.templateStarterKey"));
        ViewPager pager = page.findViewById(R.id.view_pager);
        assertEquals(chosen, pager.getCurrentItem());

        // A quick drag from right to left.
        long time = SystemClock.uptimeMillis();
        // The drag starts at four fifths of the width, in the vertical middle; on a 1000 px wide
        // pager it starts at x 800.
        int x = pager.getWidth() * 4 / 5;
        int y = pager.getHeight() / 2;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 10 ms apart, each x/20 further left; after the tenth the finger is at x/2
        // (800 to 400 in the example), and the UP at 110 ms lands on that same spot.
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE,
                    x - i * x / 20, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x / 2, y, 0));
        Launcher.settle(50);

        // Exactly one page forward; this also needs chosen + 1 to be inside the list, or list.get
        // below throws.
        assertEquals(chosen + 1, pager.getCurrentItem());
        // The cast relies on every page of the pager's adapter being a TemplateFragment.
        View shown = ((TemplateFragment) pager.getAdapter().instantiateItem(pager, chosen + 1)).getView();
        assertEquals(list.get(chosen + 1).authorName(),
                ((TextView) shown.findViewById(R.id.authorName)).getText().toString());
    }
}
