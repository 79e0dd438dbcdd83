/*
 * Builds the reward screen for id 3, with Fresco set up and shut down around each test. It checks
 * that choosing one amount clears the other, and that paying from the balance shows a toast and
 * opens no fragment. It also checks that the other pay button opens a loading dialog.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.RadioButton;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.torbelor.psmaster.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CombRewardActivityTest {
    @Before
    public void initFresco() {
        Application app = RuntimeEnvironment.getApplication();
        // SoLoader is put in test mode before Fresco initializes.
        SoLoader.setInTestMode();
        // Buffer memory chunks and the Java transcoder keep Fresco's image pipeline on Java code
        // under Robolectric.
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build());
    }

    @After
    public void shutDownFresco() {
        // Shutting Fresco down lets the next test's initialize start from a fresh pipeline.
        Fresco.shutDown();
    }

    @Test
    public void oneAmountIsChosenAndPayingFromAnEmptyBalanceIsRefused() {
        // The intent builder carries id 3 into the screen.
        CombRewardActivity activity = Robolectric.buildActivity(CombRewardActivity.class,
                new CombRewardActivityIntentBuilder(3L).createIntent(RuntimeEnvironment.getApplication()))
                .setup().get();

        activity.findViewById(R.id.reward5).performClick();
        // Idling runs any work the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.reward5)).isChecked());
        // Checking the 5 amount leaves the 1 amount unchecked, so only one amount is chosen.
        assertFalse(((RadioButton) activity.findViewById(R.id.reward1)).isChecked());

        activity.findViewById(R.id.btnBalanceReward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // The refusal shows only the toast; no dialog fragment is added.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());

        activity.findViewById(R.id.btnReward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The other pay button adds a loading dialog as the first fragment.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0)
                instanceof LoadingDialogFragment);
    }
}
