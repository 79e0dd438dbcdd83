/*
 * Runs the avatar crop screen on a 400x300 all-green PNG and presses ok. The test checks that the
 * screen then starts EditProfileActivity with FLAG_ACTIVITY_CLEAR_TOP and an avatarPath extra. It
 * also checks that the file at that path decodes to a picture whose center pixel is green.
 */
package com.torbelor.psmaster.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes bitmaps hold, compress and decode real pixels, so the saved crop's
 * color can be read. The fixed qualifiers give the crop screen a known screen size and density.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropAvatarActivityTest {

    @Test
    public void theCropIsSavedAndHandedBackToTheProfileEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager.initialize(app);
        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Every pixel is green, so the center check holds wherever the crop lands inside the
        // picture.
        photo.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        CropAvatarActivity activity = Robolectric.buildActivity(CropAvatarActivity.class,
                CropAvatarActivityStarter.getIntent(app, picked.getPath())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), back.getComponent().getClassName());
        // Masking checks that CLEAR_TOP is set without requiring every other flag to be clear.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bitmap avatar = BitmapFactory.decodeFile(back.getStringExtra("avatarPath"));
        assertTrue(avatar.getWidth() > 0);
        // The center of the decoded avatar must still be exactly green.
        assertEquals(Color.GREEN, avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
    }
}
