/*
 * Runs ffmpeg command lines through AVUtil, where a return value of 0 means success. It first
 * makes a 2 second 64x48 test video from lavfi's testsrc. It then converts that video to a GIF
 * while the test is registered on the default EventBus. Finally it checks that the GIF has bytes
 * and that progress events arrived.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AVUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Filled by onProgress while the test is registered on the bus.
     */
    private final List<DownloadFontDialogFragment.Progress> progress = new ArrayList<>();

    @Subscribe
    public void onProgress(DownloadFontDialogFragment.Progress p) {
        progress.add(p);
    }

    @Test
    public void ffmpegCliWritesTheOutputAndPostsProgress() {
        File video = new File(tmp.getRoot(), "in.mp4");
        File gif = new File(tmp.getRoot(), "out.gif");
        assertEquals(0, AVUtil.ffmpegCli("ffmpeg -f lavfi -i testsrc=size=64x48:rate=10:duration=2 "
                + "-pix_fmt yuv420p " + video));

        // Registered only around the conversion, so only that run's progress is counted.
        EventBus.getDefault().register(this);
        try {
            // The native callbacks report the duration and time, posted for the progress dialog.
            assertEquals(0, AVUtil.ffmpegCli("ffmpeg -i " + video + " " + gif));
        } finally {
            // Unregistering in finally keeps the shared default bus free of this instance even if
            // the conversion fails.
            EventBus.getDefault().unregister(this);
        }
        assertTrue(gif.length() > 0);
        assertTrue(progress.size() > 0);
    }
}
