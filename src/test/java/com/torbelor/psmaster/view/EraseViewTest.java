/*
 * Erases a tap on a solid red 100 by 100 bitmap with a 20 px stroke and saves the result to a
 * file. It checks that the tapped point is transparent in the saved file and that a far corner
 * stays red. It also checks that the bitmap handed to the view is left unchanged.
 */
package com.torbelor.psmaster.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraseViewTest {

    @Test
    public void erasedPixelsReachTheSavedFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EraseView view = new EraseView(app);
        new FrameLayout(app).addView(view);
        view.layout(0, 0, 100, 100);
        Bitmap face = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        view.setBitmap(face);
        view.setStrokeWidth(20);

        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // A down and up at one point with no move in between: a tap, whose erased spot around (50,
        // 50) is far from (5, 5).
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 50, 0));

        File mask = new File(app.getCacheDir(), "mask.png");
        // The file is decoded straight after this call, so the test requires the image to be
        // written before setSource returns.
        view.setSource(mask);

        Bitmap saved;
        try (FileInputStream in = new FileInputStream(mask)) {
            saved = BitmapFactory.decodeStream(in);
        }
        // Fully transparent where the tap was, while the corner keeps the original red.
        assertEquals(0, Color.alpha(saved.getPixel(50, 50)));
        assertEquals(Color.RED, saved.getPixel(5, 5));
        // The view's erasing must not reach the bitmap passed to setBitmap.
        assertEquals(Color.RED, face.getPixel(50, 50));
    }
}
