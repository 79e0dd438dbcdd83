package com.torbelor.psmaster.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.result.ResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashActivityTest {

    private static byte[] save(FlashActivity activity) throws Exception {
        activity.findViewById(R.id.save).performClick();
        Intent result = null;
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        JalvitiaFile gif = result.getParcelableExtra("resultFile");
        return Files.readAllBytes(gif.getFile().toPath());
    }

    @Test
    public void saveMakesAGifOfTheCurrentCaptionEachTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FlashActivity activity = Robolectric.buildActivity(FlashActivity.class,
                FlashActivityStarter.getIntent(app, photo.getPath())).setup().get();

        byte[] first = save(activity);
        // The second save goes into the same folder under the same name.
        activity.findViewById(R.id.eye).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        byte[] second = save(activity);

        assertEquals("GIF8", new String(first, 0, 4, "US-ASCII"));
        assertFalse(Arrays.equals(first, second));
    }
}
