/*
 * Tests the flash screen. The first test reaches it through template card 2 with a 60×40 red
 * photo, saves twice with a caption change in between, and expects two different GIF files. The
 * second test starts it directly through FlashActivityStarter with a half-red, half-blue photo. It
 * taps play during a caption fade, then pause, and checks that repeated snapshots of the target
 * view stay identical. The save helper polls the main looper until the result screen is started. A
 * Backend is shared by the class, started before the tests and stopped after them.
 */
package com.torbelor.psmaster.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.result.ResultActivity;
import com.torbelor.psmaster.template.TemplateFragmentTest;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashActivityTest {
    /**
     * Created once in boot and stopped in shutDown, so both tests use the same instance.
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

    /**
     * Clicks save and polls up to 500 times at 20 ms, about 10 seconds in all, for a started
     * activity; if none appears, result stays null and the assertion below fails with a
     * NullPointerException. It returns the bytes of the file in the "resultFile" extra.
     */
    private static byte[] save(FlashActivity activity) throws Exception {
        activity.findViewById(R.id.save).performClick();
        Intent result = null;
        for (int i = 0; i < 500 && result == null; i++) {
            // The real sleep gives work off the main thread time to run; idle then runs whatever
            // it has posted to the main looper, which Robolectric does not run on its own.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        JalvitiaFile gif = result.getParcelableExtra("resultFile");
        return Files.readAllBytes(gif.getFile().toPath());
    }

    /** A flash template's make button has a photo picked for the flash screen, which saves GIFs. */
    @Test
    public void aFlashTemplateMakesAGifOfThePickedPhotoWithTheCurrentCaptionEachTime() throws Exception {
        // The second card of the 搞笑 tab is the flash template.
        Intent next = TemplateFragmentTest.makeFunnyTemplateOnPhoto(2, 60, 40, Color.RED);
        assertEquals(FlashActivity.class.getName(), next.getComponent().getClassName());
        FlashActivity activity = Robolectric.buildActivity(FlashActivity.class, next).setup().get();

        byte[] first = save(activity);
        // The second save goes into the same folder under the same name.
        activity.findViewById(R.id.eye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        byte[] second = save(activity);

        // "GIF8" is the shared start of the GIF87a and GIF89a signatures, checked as ASCII bytes.
        assertEquals("GIF8", new String(first, 0, 4, "US-ASCII"));
        // The first file's bytes were read into memory before the second save, so the comparison
        // still holds when the second save reuses the same path.
        assertFalse(Arrays.equals(first, second));
    }

    /** The flash is played again while a new caption fades in; a pause after that holds it. */
    @Test
    public void playingDuringACaptionFadeThenPausingStopsTheFlashing() throws Exception {
        // A 60×40 photo is written as a PNG into the cache directory, and its path is handed to
        // the starter.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "halves.png");
        int[] pixels = new int[60 * 40];
        for (int i = 0; i < pixels.length; i++) {
            // Rows are 60 pixels wide, so i % 60 is the column: columns 0–29 are red and 30–59
            // blue; for example, i = 85 gives column 25, which is red.
            pixels[i] = i % 60 < 30 ? Color.RED : Color.BLUE; // so all four frames differ
        }
        Bitmap halves = Bitmap.createBitmap(pixels, 60, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Built from FlashActivityStarter's intent, with no template page in between.
        FlashActivity activity = Robolectric.buildActivity(FlashActivity.class,
                FlashActivityStarter.getIntent(RuntimeEnvironment.getApplication(), photo.getPath())).setup().get();
        View flash = activity.findViewById(R.id.target);

        // This click starts a new caption fading in, and the play tap below lands during that
        // fade.
        activity.findViewById(R.id.change_text).performClick();
        // A tap on play while the caption fades; called directly, as the bound listener drops a
        // second tap within one frame.
        activity.switchClick(activity.findViewById(R.id.btnSwitch));
        // idleFor advances Robolectric's clock by 600 ms and runs every main-looper task that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(R.id.btnSwitch).performClick(); // pause
        shadowOf(Looper.getMainLooper()).idle();

        // held is the view right after the pause. Each of the eight checks waits 70 ms of real
        // time, 560 ms in all, runs the looper and requires pixel-for-pixel equality with sameAs.
        Bitmap held = snapshot(flash);
        for (int i = 0; i < 8; i++) {
            Thread.sleep(70);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(held.sameAs(snapshot(flash)));
        }
    }

    /**
     * Draws the view into a new ARGB bitmap of its size; the view must already be laid out,
     * because Bitmap.createBitmap throws for a zero width or height.
     */
    private static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
