/*
 * Checks, in a Robolectric run, that opening the main screen starts WebFileService and that the
 * screen finishes only on the second back press. The configured application is the plain Android
 * one, so the test sets up Fresco and the component graph itself before building the activity. A
 * backend runs around each test, and the instance is kept so tearDown stops the same one.
 */
package com.torbelor.psmaster.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.example.backend.Backend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.webfile.WebFileService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theDownloadServiceStartsAndBackMustBePressedTwiceToLeave() {
        Application app = RuntimeEnvironment.getApplication();
        // Fresco has no native code to load here; test mode and buffer memory chunks let it
        // initialize on the JVM.
        SoLoader.setInTestMode();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        ComponentManager.initialize(app);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work posted during setup so the started service has been recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebFileService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());

        // The first press must leave the activity open; only the second one finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
