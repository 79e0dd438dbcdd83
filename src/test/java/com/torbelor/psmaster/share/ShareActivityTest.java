/*
 * Two sharing tests. The moments button on a GIF copies it into external storage and shows a toast
 * telling the user to post it there. On ChooseMusicActivity, the tictok button sends the video by
 * ACTION_SEND to a fixed app package, and the known button closes the screen.
 */
package com.torbelor.psmaster.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareActivityTest {

    @Test
    public void aGifForMomentsIsCopiedToTheSdCardAndTheUserIsToldToPostItThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager.initialize(app);
        File gif = new File(app.getCacheDir(), "meme.gif");
        // A 16x16 all-black image written as a GIF.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "gif", gif);

        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                ShareActivityStarter.getIntent(app, gif.getPath())).setup().get();
        activity.findViewById(R.id.btnMoments).performClick();
        // The toast comes after the copy, so waiting for it waits for the copy.
        DiscoverTemplatePresenterTest.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(app.getString(R.string.send_mp4_moments), ShadowToast.getTextOfLatestToast());
        List<File> copies;
        // Walks the whole external-storage tree, collecting every .gif file, so exactly one copy
        // must exist anywhere.
        try (Stream<java.nio.file.Path> files =
                Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            copies = files.map(java.nio.file.Path::toFile)
                    .filter(f -> f.getName().endsWith(".gif")).collect(Collectors.toList());
        }
        assertEquals(1, copies.size());
        // The copy has the same bytes as the source.
        assertArrayEquals(Files.readAllBytes(gif.toPath()), Files.readAllBytes(copies.get(0).toPath()));
    }

    @Test
    public void theVideoIsSentToTheChosenApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is never created; only the URI handed on is checked.
        File video = new File(app.getCacheDir(), "made.mp4");
        ChooseMusicActivity activity = Robolectric.buildActivity(ChooseMusicActivity.class,
                ChooseMusicActivityStarter.getIntent(app, video)).setup().get();

        activity.findViewById(R.id.tictok).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.ss.android.ugc.aweme", sent.getPackage());
        // The stream extra is the file URI of the video.
        assertEquals(Uri.fromFile(video), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btn_known).performClick();
        // Idling lets the close run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
