/*
 * Checks FFmpegUtil.composeVideoWithAudio. Two solid bitmaps and a silent WAV file go in, a
 * non-empty MP4 must come out, and the work directory must be left empty. The second case reruns
 * the first under the German locale, which writes decimal numbers with a comma.
 */
package com.torbelor.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.torbelor.model.template.model.Template;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FFmpegUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void composeVideoWithAudioWritesTheVideoAndEmptiesTheWorkDir() throws Exception {
        // One second of 8 kHz silence as the template's audio.
        File audio = tmp.newFile("bgm.wav");
        // The format is 8000 Hz, 16-bit, mono, signed and little-endian, so 16000 bytes are 8000
        // two-byte frames, which is one second.
        AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[16000]), format, 8000),
                AudioFileFormat.Type.WAVE, audio);
        // 33 by 21 pixels, odd in both directions.
        Bitmap red = Bitmap.createBitmap(33, 21, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap blue = Bitmap.createBitmap(33, 21, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        File dir = tmp.newFolder("ffmpeg");
        File out = new File(tmp.getRoot(), "out.mp4");

        // One interval per bitmap, for indices 0 and 1, each given 400.
        FFmpegUtil.composeVideoWithAudio(Arrays.asList(red, blue), dir.getAbsolutePath(),
                out.getAbsolutePath(),
                Arrays.asList(new Template.FrameInterval(0, 400), new Template.FrameInterval(1, 400)),
                audio.getAbsolutePath());

        assertTrue(out.length() > 0);
        // composeVideoWithAudio must remove everything it wrote into the work directory.
        assertEquals(0, dir.list().length);
    }

    @Test
    public void composeVideoWithAudioWorksUnderACommaDecimalLocale() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            composeVideoWithAudioWritesTheVideoAndEmptiesTheWorkDir();
        } finally {
            // Restored in finally so later tests in the same JVM run under the original locale.
            Locale.setDefault(before);
        }
    }
}
