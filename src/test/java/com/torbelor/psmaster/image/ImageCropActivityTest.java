/*
 * Tests the crop screen on its own. A 400×300 green PNG is written to the cache and opened with a
 * 100×100 slot. OK is pressed, and the activity must finish with RESULT_OK and a "file" extra.
 * That file must decode to a roughly square picture that is still close to green. A Backend is
 * started once for the class and stopped after it.
 */
package com.torbelor.psmaster.image;

import static com.torbelor.psmaster.Launcher.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.psmaster.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The crop job the template edit page asks for an image slot: OK returns the cropped picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCropActivityTest {
    /**
     * Started in boot and stopped in shutDown for the whole class.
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

    @Test
    public void okReturnsACropOfTheSlotsShape() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The photo is landscape, so a square result can only come from a crop and not from the
        // photo's own shape.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        File file = new File(app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A square slot, as TemplateEditPageActivity passes its item size.
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class,
                new ImageCropActivityIntentBuilder(file, 100, 100).createIntent(app))
                .setup().visible().get();
        // The screen is given time to settle before OK is pressed, and again afterwards before its
        // result is read.
        settle(60);

        crop.findViewById(R.id.btnOk).performClick();
        settle(60);

        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        File result = (File) shadowOf(crop).getResultIntent().getSerializableExtra("file");
        Bitmap cropped = BitmapFactory.decodeFile(result.getAbsolutePath());
        // The ints are widened to doubles, so width and height may differ by up to 2 px; for
        // example, 99 by 100 passes and 97 by 100 fails.
        assertEquals(cropped.getWidth(), cropped.getHeight(), 2);
        // The picture passes through a JPEG on its way, so its colour is near the photo's.
        int pixel = cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2);
        // The tight bounds (green above 240, red and blue below 16) still allow small colour drift
        // from lossy encoding.
        assertTrue(Color.green(pixel) > 240 && Color.red(pixel) < 16 && Color.blue(pixel) < 16);
    }
}
