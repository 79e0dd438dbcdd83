/*
 * Drives the template screens of the fight page under Robolectric against a local Backend that is
 * started once for the class and stopped after all tests. Each test opens a screen with the shared
 * open helper, clicks views, lets queued work run with settle, and then checks either the next
 * started intent or the state of a list. A lost network is simulated in two ways: the backend is
 * stopped and restarted on the same port, or a hand-written ServerSocket takes over that port and
 * holds or fails requests. Each test that takes the backend down brings it back in a finally block
 * so that later tests can still reach it.
 */
package com.torbelor.psmaster.doutu;

import static com.torbelor.psmaster.Launcher.settle;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.app;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.next;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.main.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** The template screens of the fight page, each run on the real app against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class DoutuScreensTest {
    /**
     * Shared by all tests and reassigned whenever a test restarts the server, so shutDown stops
     * the instance that is running at the end.
     */
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        // Puts SoLoader in test mode before the app can load native libraries through it.
        SoLoader.setInTestMode();
        // Port 0 lets the system pick a free port; down and failTheNextPageAndRetry later read the
        // bound port back from baseUrl.
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    /**
     * Depth-first search for the first TextView whose text starts with prefix, checking each view
     * before its children. It returns null when nothing matches, so a caller that chains
     * performClick fails with a NullPointerException if the text is missing.
     */
    private static TextView text(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String chosenTitle(Activity from) {
        // The cast fails if the custom screen's "template" extra is not a CombTemplateDto.
        return ((CombTemplateDto) next(from, CombCustomActivity.class).getSerializableExtra("template")).getTitle();
    }

    @Test
    public void aClassifyTagOpensItsTemplates() throws Exception {
        CombClassifyActivity activity = open(CombClassifyActivity.class, new Intent(app(), CombClassifyActivity.class));
        // Clicking the classify tag must start the detail screen and pass the tag's name as the
        // "name" extra.
        activity.findViewById(R.id.module_classify_click).performClick();
        Intent next = next(activity, CombClassifyDetailActivity.class);
        assertEquals("熊猫头", next.getStringExtra("name"));
    }

    @Test
    public void theHotGifTabListsTheMostUsedAnimations() throws Exception {
        CombGifActivity activity = open(CombGifActivity.class, new Intent(app(), CombGifActivity.class));
        activity.findViewById(R.id.image_area_1).performClick();
        // The title picked on the first tab is kept so the final check can show that the two tabs
        // list different first items.
        String latest = chosenTitle(activity);

        TabLayout tabs = activity.findViewById(R.id.module_gif_tab);
        // Tab index 1 holds the hot animations; settle gives its page time to load before the
        // first cell is clicked again.
        tabs.getTabAt(1).select();
        settle(30);
        activity.findViewById(R.id.image_area_1).performClick();
        assertEquals("蘑菇头开心", chosenTitle(activity));
        assertNotEquals(latest, "蘑菇头开心");
    }

    @Test
    public void theMostUsedListStartsWithTheMostUsedTemplate() throws Exception {
        // The popular screen is opened only so its first usage count can be compared with the
        // most-used list's.
        Activity hot = open(CombPopularActivity.class, new Intent(app(), CombPopularActivity.class));
        Activity mostUsed = open(CombMostUsedActivity.class, new Intent(app(), CombMostUsedActivity.class));
        assertEquals("77人使用", ((TextView) mostUsed.findViewById(R.id.use_1)).getText().toString());
        assertNotEquals("77人使用", ((TextView) hot.findViewById(R.id.use_1)).getText().toString());
        mostUsed.findViewById(R.id.image_area_1).performClick();
        assertEquals("蘑菇头开心", chosenTitle(mostUsed));
    }

    @Test
    public void theMostUsedListIsShownOnceAfterRotation() throws Exception {
        ActivityController<CombMostUsedActivity> controller = Robolectric.buildActivity(
                CombMostUsedActivity.class, new Intent(app(), CombMostUsedActivity.class)).setup();
        settle(60);
        // recreate stands in for a rotation; the container must still hold exactly one child
        // afterwards, rather than a second copy of the list.
        Activity activity = controller.recreate().get();
        settle(60);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
    }

    /** Stops the backend, as a lost network would, and gives its port for {@link #backUp}. */
    private static int down() throws Exception {
        // The port is read before stopping so backUp can restart the server at the same address
        // the app already uses.
        int port = new URL(backend.baseUrl()).getPort();
        backend.stop();
        return port;
    }

    private static void backUp(int port) {
        backend = Backend.start(port).useForApp();
    }

    static void pull(View layout) {
        // Sends one drag gesture that shares a single down time: a press at y 100, moves every 20
        // px from 120 to 900 with event times rising with y, and a release at 900 after 1000 ms.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    @Test
    public void aFailedPullLetsTheListSettleBack() throws Exception {
        Activity hot = open(CombPopularActivity.class, new Intent(app(), CombPopularActivity.class));
        RecyclerView list = hot.findViewById(R.id.recycler_view);
        // The list's top before the pull is the position it must return to after the refresh
        // fails.
        int top = list.getTop();
        int port = down();
        try {
            // Pulled down while the network is gone, the list goes back up once the refresh fails.
            pull(hot.findViewById(R.id.pull_refresh));
            settle(100);
            assertEquals(top, list.getTop());
        } finally {
            backUp(port);
        }
    }

    @Test
    public void aFailedNextPageOffersARetryThatLoadsIt() throws Exception {
        Activity mostUsed = open(CombMostUsedActivity.class, new Intent(app(), CombMostUsedActivity.class));
        RecyclerView list = mostUsed.findViewById(R.id.recycler_view);
        int rows = list.getAdapter().getItemCount();
        // The helper returns the restarted Backend, and it is stored back in the static field so
        // that shutDown stops the live instance.
        backend = failTheNextPageAndRetry(backend, list);
        assertTrue(list.getAdapter().getItemCount() > rows);
    }

    @Test
    @Config(qualifiers = "h250dp")
    public void aFailedNextPageOfTheAnimationsOffersARetryThatLoadsIt() throws Exception {
        // A short screen keeps the list's end off it until the user scrolls. The animations fit one
        // page, so the page asked for again ends the list.
        CombGifActivity gifs = open(CombGifActivity.class, new Intent(app(), CombGifActivity.class));
        RecyclerView list = gifs.findViewById(R.id.module_hot_recycler_view);
        backend = failTheNextPageAndRetry(backend, list);
        // After the retry, the list's end footer must be visible.
        View end = list.findViewById(R.id.jalvitia_base_no_more);
        assertTrue(end != null && end.isShown());
    }

    /**
     * The network goes while the user scrolls to the end and comes back; the footer's load error is
     * clicked. Gives the backend, started again on its port.
     */
    static Backend failTheNextPageAndRetry(Backend backend, RecyclerView list) throws Exception {
        int port = new URL(backend.baseUrl()).getPort();
        backend.stop();
        try {
            // Scrolling to the last row asks for the next page while nothing listens on the port;
            // the finally restarts the server even if this step throws.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle(60);
        } finally {
            backend = Backend.start(port).useForApp();
        }
        // The failed page must leave the footer's load-error view on screen.
        View retry = list.findViewById(R.id.jalvitia_base_load_error);
        assertTrue(retry != null && retry.isShown());
        // Clicks the footer row at the last adapter position; findViewByPosition returns null if
        // that row is not laid out.
        list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1).performClick();
        settle(60);
        // Assigning the parameter changes only the local copy, so the new instance has to be
        // returned to the caller.
        return backend;
    }

    @Test
    public void aPageThatComesAfterTheListIsLeftIsDropped() throws Exception {
        // Stopping the backend frees its port so that holding can bind to it.
        int port = down();
        // A server that holds the list's first page until the list is left, and fails the rest.
        final BlockingQueue<Socket> page = new LinkedBlockingQueue<>();
        // try-with-resources closes the socket, which makes accept throw and ends the serving
        // thread before backUp binds the port again.
        try (ServerSocket slow = holding(port, "psticker/hot", page)) {
            ActivityController<CombPopularActivity> controller = Robolectric.buildActivity(
                    CombPopularActivity.class, new Intent(app(), CombPopularActivity.class)).setup();
            // Waits up to ten seconds for the first-page request to arrive and be held.
            Socket held = page.poll(10, TimeUnit.SECONDS);
            // The screen is torn down while its request is still unanswered, so the failure
            // arrives after the list is gone.
            controller.pause().stop().destroy();
            // An empty list means no exception escaped while the late failure was handled.
            assertEquals(new ArrayList<Throwable>(), crashesOnAFailedAnswerTo(held));
        } finally {
            backUp(port);
        }
    }

    /** Serves the port in the backend's place: holds each request for the path and fails the rest. */
    static ServerSocket holding(int port, final String path, final BlockingQueue<Socket> held) throws IOException {
        // Listens on loopback only, with a backlog of 50 connections.
        final ServerSocket slow = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        // Accepts connections until the socket is closed; accept then throws IOException, which
        // ends the loop quietly.
        new Thread(() -> {
            try {
                while (true) {
                    Socket s = slow.accept();
                    // Only the request line is read, and the reader is left open because closing
                    // it would also close the held socket.
                    String line = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
                    if (line != null && line.contains(path)) {
                        held.add(s);
                    } else {
                        answerWithAFailure(s);
                    }
                }
            } catch (IOException closed) {
            }
        }).start();
        return slow;
    }

    /** Fails the held requests and gives what the main thread then lets go of, which would end the app. */
    static List<Throwable> crashesOnAFailedAnswerTo(Socket... held) throws InterruptedException {
        final List<Throwable> crashes = new ArrayList<>();
        // Collects whatever escapes on this thread while settle runs the failure callbacks; the
        // handler is reset in finally so later tests get the default behaviour.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            for (Socket request : held) {
                answerWithAFailure(request);
            }
            settle(30);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        return crashes;
    }

    private static void answerWithAFailure(Socket request) {
        try (Socket s = request) {
            // Sends a 500 response with an empty body, and the socket is closed when the try block
            // ends.
            s.getOutputStream().write("HTTP/1.1 500 Internal Server Error\r\nContent-Length: 0\r\n\r\n".getBytes());
        } catch (IOException hungUp) {
            // The app has given up on the request already.
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aFeedGroupHeaderOpensTheWholeGroup() throws Exception {
        MainActivity main = Launcher.startMain();
        ArrayList<View> all = new ArrayList<>();
        // findViewsWithText collects every view on the fight page that shows the "查看全部" text, and
        // the first of them is clicked.
        Launcher.showPage(main, R.id.btnFight).findViewsWithText(all, "查看全部", View.FIND_VIEWS_WITH_TEXT);
        all.get(0).performClick();

        TemplateGroupActivity activity = open(TemplateGroupActivity.class, next(main, TemplateGroupActivity.class));
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(1 + 7 + 1, grid.getAdapter().getItemCount()); // spacer, the group's 7 (the feed shows 6), end row
        grid.getChildAt(1).performClick(); // after the spacer
        assertEquals("小黄脸再见", chosenTitle(activity));
    }

    @Test
    public void aTextEmotionIsMadeIntoAGifAndPreviewed() throws Exception {
        // Reports external storage as mounted for the screen that writes the GIF.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TextEmotionActivity activity = open(TextEmotionActivity.class, new Intent(app(), TextEmotionActivity.class));
        activity.findViewById(R.id.hot_line).performClick();
        settle(30);
        // Picks the first text in the whole window that starts with "真香".
        text(activity.getWindow().getDecorView(), "真香").performClick();
        settle(30);
        View next = activity.findViewById(R.id.right_corner_btn);
        // The corner button must be enabled once a line has been picked.
        assertTrue(next.isEnabled());
        next.performClick();

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(CombResultActivity.class.getName(), preview.getComponent().getClassName());
        // Exactly one non-empty .gif must be in the app's private "comb" directory.
        File[] made = activity.getDir("comb", 0).listFiles();
        assertEquals(1, made.length);
        assertTrue(made[0].getName().endsWith(".gif") && made[0].length() > 0);
    }
}
