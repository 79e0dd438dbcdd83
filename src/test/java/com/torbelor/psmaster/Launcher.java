package com.torbelor.psmaster;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: does the device's part under Robolectric and no more. It starts the local
 * stand-in backend, lets Robolectric create the application, launches the launcher activity,
 * grants the permissions it asks for, lets its timer open the main screen, then taps the five
 * bottom buttons, printing the texts each page shows and writing a PNG of the screen.
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Device.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The launcher's own steps, shared with the tests that start from it. */
    public static MainActivity startMain() throws InterruptedException {
        // A device has an id; the app's start-up sign-in retries until it has one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "launcher-device");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
    }

    /** Taps a bottom button and gives the page time to load from the backend. */
    public static View showPage(Activity main, int buttonId) throws InterruptedException {
        main.findViewById(buttonId).performClick();
        settle(100);
        return currentPage(main.findViewById(R.id.viewPager));
    }

    /** The page a pager shows now. */
    public static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == 0) {
                return page;
            }
        }
        return pager;
    }

    /** Lets the app run for the given number of 20 ms ticks. */
    public static void settle(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            // Real time for the background loads, and the same on the main clock for animations.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The view as the screen draws it, once Fresco's fade-in has passed. */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Fresco fades a loaded image in from its first draw: draw, let the fade pass, draw.
        view.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether the whole view shows, unclipped, in the window's visible frame, above a keyboard. */
    public static boolean onScreen(View decor, View view) {
        Rect frame = new Rect();
        Rect seen = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        return view.isShown() && view.getGlobalVisibleRect(seen)
                && seen.height() == view.getHeight() && frame.contains(seen);
    }

    /** A finger's tap at the view's centre, through the window. */
    public static void tapOnScreen(View decor, View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(5);
    }

    static List<String> visibleTexts(View view, List<String> into) {
        if (!view.isShown()) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {
        private static Backend backend;

        @BeforeClass
        public static void boot() {
            // A device unpacks the app's native libraries; here there are none to load.
            SoLoader.setInTestMode();
            backend = Backend.start(0).useForApp();
        }

        @AfterClass
        public static void shutDown() {
            backend.stop();
        }

        @Test
        public void run() throws Exception {
            MainActivity main = startMain();
            String[] names = {"首页 (btnHome)", "模板 (btnTemplate)", "我的 (btnProfile)",
                    "斗图 (btnFight)", "社区 (btnBbs)"};
            int[] buttons = {R.id.btnHome, R.id.btnTemplate, R.id.btnProfile, R.id.btnFight,
                    R.id.btnBbs};
            for (int i = 0; i < buttons.length; i++) {
                View page = showPage(main, buttons[i]);
                System.out.println("== " + names[i] + ": " + visibleTexts(page, new ArrayList<>()));
                File png = new File("target/screen-" + (i + 1) + ".png").getAbsoluteFile();
                Bitmap bitmap = drawn(main.getWindow().getDecorView());
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("   screen written to " + png);
            }
        }
    }
}
