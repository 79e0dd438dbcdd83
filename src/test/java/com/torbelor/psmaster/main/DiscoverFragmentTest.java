/*
 * Hosts DiscoverFragment in a bare FragmentActivity backed by a shared Backend and walks one long
 * path through it. Tapping the last recommended card opens TemplateActivity, and the
 * "discover_template" preferences must then hold the card's data. That page is built and checked
 * for its author, its share intent and the result it returns on finish. The new tab is then
 * checked to store recommend_id 106 only after one of its cards is tapped, and the search
 * background opens SearchActivity. The list helper finds each tab's fragment by its pager tag and
 * waits until its first page of items appears.
 */
package com.torbelor.psmaster.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.search.SearchActivity;
import com.torbelor.psmaster.share.ShareActivity;
import com.torbelor.psmaster.template.TemplateActivity;

import java.io.File;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs under the real application: the discover page of the main screen, its two tabs, the
 * template page a card opens and the search it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {
    /**
     * Started once in boot and stopped in shutDown; its baseUrl is also used to build the expected
     * share link.
     */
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

    @Test
    public void aCardOpensItsTemplatePageTheNewTabListsEveryTemplateAndSearchOpens() throws Exception {
        // commitNow attaches the fragment synchronously, so list() can find it straight away as
        // the first fragment.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        main.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DiscoverFragment()).commitNow();
        RecyclerView recommended = list(main, 0);

        // A tap on a card keeps the list for the template page and opens it on that card.
        recommended.getChildAt(recommended.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), opened.getComponent().getClassName());
        DiscoverTemplate card = opened.getParcelableExtra("com.torbelor.psmaster.template.templateStarterKey");
        // getString defaults to an empty string, so a missing entry fails the contains check
        // instead of throwing. Mode 0 is MODE_PRIVATE.
        assertTrue(main.getSharedPreferences("discover_template", 0).getString("data", "")
                .contains(card.authorName()));

        ActivityController<TemplateActivity> page = Robolectric.buildActivity(TemplateActivity.class, opened).setup();
        // await keeps polling until the page has inflated its author view.
        DiscoverTemplatePresenterTest.await(() -> page.get().findViewById(R.id.authorName) != null);
        assertEquals(card.authorName(), ((TextView) page.get().findViewById(R.id.authorName)).getText().toString());
        // Its page shares the cover with a link to the template.
        page.get().findViewById(R.id.share).performClick();
        // peek leaves the share intent queued, and idle runs any remaining main-thread work before
        // it is taken.
        DiscoverTemplatePresenterTest.await(() -> shadowOf(page.get()).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // File.length returns 0 for a missing file, so this checks that the shared cover exists
        // and is not empty.
        assertTrue(new File(share.getStringExtra("com.torbelor.psmaster.share.pathStarterKey")).length() > 0);
        // The expected link is the backend's base URL, then share/template_recommend/, then the
        // recommend id; for example, id 7 ends in share/template_recommend/7.
        assertEquals(backend.baseUrl() + "share/template_recommend/" + card.recommendId(),
                share.getStringExtra("com.torbelor.psmaster.share.urlStarterKey"));
        page.get().finish();
        // After finish the page must report RESULT_OK with an empty unBookmarkIds list, since
        // nothing was unbookmarked on this visit.
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());
        assertEquals(new ArrayList<Long>(),
                shadowOf(page.get()).getResultIntent().getSerializableExtra("unBookmarkIds"));

        // The "new" tab lists the templates that are not recommended too.
        assertFalse(main.getSharedPreferences("discover_template", 0).getString("data", "")
                .contains("\"recommend_id\":106"));
        main.findViewById(R.id.discoverNew).performClick();
        // list waits for the second tab's first page, just as it did for the first.
        RecyclerView newest = list(main, 1);
        newest.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TemplateActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After that card's tap, the stored data must include recommend_id 106.
        assertTrue(main.getSharedPreferences("discover_template", 0).getString("data", "")
                .contains("\"recommend_id\":106"));

        main.findViewById(R.id.bg_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SearchActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list of the discover page's tab at the position, once its first page has arrived. */
    private static RecyclerView list(FragmentActivity main, int position) throws InterruptedException {
        // This is the DiscoverFragment added at the start of the test, the only fragment in the
        // activity's manager.
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().getFragments().get(0);
        // A one-slot array lets the lambda hand the list back out, since a lambda can only capture
        // effectively final locals.
        final RecyclerView[] list = new RecyclerView[1];
        DiscoverTemplatePresenterTest.await(() -> {
            // The tab fragment is looked up by the tag built from the ViewPager id and the
            // position.
            DiscoverListFragment tab = (DiscoverListFragment) discover.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
            // The list stays null while the tab or its view is missing, so await keeps polling.
            list[0] = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recyclerView);
            // The wait ends only once the list has at least one child, meaning the tab's first
            // page is on screen.
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }
}
