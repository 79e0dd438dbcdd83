/*
 * Opens the result screen on a small GIF in the cache directory. It checks that a byte-for-byte
 * copy lands in an external-storage folder named by FileSource.FLASH's string resource. It also
 * checks that the home button starts the main screen with CLEAR_TOP. SoLoader, Fresco and the
 * component manager are set up before the activity is built. The copy is polled for, because it
 * appears only after looper rounds.
 */
package com.torbelor.psmaster.result;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultActivityTest {

    @Test
    public void theResultIsCopiedToTheSourcesFolderAndHomeGoesBackToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        // Fresco is set up with buffer memory chunks after SoLoader's test mode.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        ComponentManager.initialize(app);
        // A six-byte file holding the GIF89a signature; the polling below waits until the copy has
        // at least these 6 bytes.
        File made = new File(app.getCacheDir(), "made.gif");
        try (FileOutputStream out = new FileOutputStream(made)) {
            out.write("GIF89a".getBytes("US-ASCII"));
        }
        // Described as a cached GIF from the FLASH source, which picks the target folder.
        JalvitiaFile file = JalvitiaFile.builder().setFile(made).setFileDesc(JalvitiaFileDesc.builder()
                .setFileDir(FileDir.CACHE).setFileSource(FileSource.FLASH).setFileType(FileType.GIF)
                .build()).build();

        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                new ResultActivityIntentBuilder(file).createIntent(app)).setup().get();
        // The folder the copy is expected in, named by FLASH's string resource.
        File folder = new File(Environment.getExternalStorageDirectory(),
                app.getString(FileSource.FLASH.nameRes));
        File[] copies = null;
        // Up to 100 rounds of 20 ms, about 2 s. The loop stops once the folder holds a file of at
        // least 6 bytes, so a half-written copy is not compared.
        for (int i = 0; i < 100 && (copies == null || copies.length == 0 || copies[0].length() < 6); i++) {
            Thread.sleep(20);
            // Each round idles the main looper, so callbacks posted by the copy run.
            shadowOf(Looper.getMainLooper()).idle();
            copies = folder.listFiles();
        }

        // Exactly one copy, with the same bytes as the source.
        assertEquals(1, copies.length);
        assertArrayEquals(Files.readAllBytes(made.toPath()), Files.readAllBytes(copies[0].toPath()));

        activity.findViewById(R.id.home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking checks that CLEAR_TOP is set, whatever other flags are present.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
