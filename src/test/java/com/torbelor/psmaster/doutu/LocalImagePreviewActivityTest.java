/*
 * Runs LocalImagePreviewActivity on two fake pictures, which are handed over through
 * LargeTransactionBoxFactory under the long key that saveParcelables returns. Fresco is set up
 * fresh before each test and shut down after it. The main looper is idled after each click so
 * posted work runs. One test checks that selection stops at the limit and that Done returns the
 * checked paths. The other saves the instance state, rebuilds the screen from the caller's
 * original intent plus that bundle, and checks that the earlier selection is still returned.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalImagePreviewActivityTest {
    /**
     * Only the URL is written to the parcel; the checked flag is not.
     */
    private static class Image implements LocalImagePreviewActivity.ISelectableImage {
        private final String url;
        private boolean checked;

        Image(String url) {
            this.url = url;
        }
        @Override public String getImgUrl() {
            return url;
        }
        @Override public boolean isChecked() {
            return checked;
        }
        @Override public void setChecked(boolean checked) {
            this.checked = checked;
        }
        @Override public int describeContents() {
            return 0;
        }
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }
    }

    @Before
    public void initFresco() {
        Application app = RuntimeEnvironment.getApplication();
        // The pipeline keeps pixels in Java buffers, so no native library has to be found.
        SoLoader.setInTestMode();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build());
    }

    @After
    public void shutDownFresco() {
        // Shutting down lets the next test's Fresco.initialize start again.
        Fresco.shutDown();
    }

    @Test
    public void checksUpToTheLimitAndHandsBackTheCheckedPictures() {
        long box = LargeTransactionBoxFactory.getInstance().saveParcelables(
                new ArrayList<>(Arrays.asList(new Image("/sdcard/a.png"), new Image("/sdcard/b.png"))));
        // The last argument, 1, is the limit that the expected toast reports.
        Intent intent = LocalImagePreviewActivity.createIntent(RuntimeEnvironment.getApplication(),
                box, new ArrayList<String>(), 0, 1);
        LocalImagePreviewActivity activity =
                Robolectric.buildActivity(LocalImagePreviewActivity.class, intent).setup().get();

        // Checks the first picture; idle runs the work the click posted.
        activity.findViewById(R.id.tv_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second picture is checked next, which goes over the limit of 1 and shows the toast
        // instead.
        activity.mViewPager.setCurrentItem(1);
        activity.findViewById(R.id.tv_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.max_number_of_selected_image, 1),
                ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_done).performClick();
        // ButterKnife re-enables clicks through a posted runnable; run it before the test ends.
        shadowOf(Looper.getMainLooper()).idle();

        // Done returns RESULT_OK with only the first picture's path in "selectedImage".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("/sdcard/a.png"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("selectedImage"));
    }

    @Test
    public void aPictureCheckedBeforeTheScreenIsRestoredIsHandedBack() {
        long box = LargeTransactionBoxFactory.getInstance().saveParcelables(
                new ArrayList<>(Arrays.asList(new Image("/sdcard/a.png"), new Image("/sdcard/b.png"))));
        ActivityController<LocalImagePreviewActivity> controller = Robolectric.buildActivity(
                LocalImagePreviewActivity.class, LocalImagePreviewActivity.createIntent(
                        RuntimeEnvironment.getApplication(), box, new ArrayList<String>(), 0, 2)).setup();

        controller.get().findViewById(R.id.tv_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle saved = new Bundle();
        // State is saved after pause and stop, as the system does before it kills the process.
        controller.pause().stop().saveInstanceState(saved);
        // After the process was killed the screen gets the caller's intent as first sent.
        LocalImagePreviewActivity activity = Robolectric.buildActivity(
                LocalImagePreviewActivity.class, LocalImagePreviewActivity.createIntent(
                        RuntimeEnvironment.getApplication(), box, new ArrayList<String>(), 0, 2))
                .setup(saved).get();
        // The new screen's intent carries no selection, so a.png in the result must come from the
        // saved bundle.
        activity.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("/sdcard/a.png"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("selectedImage"));
    }
}
