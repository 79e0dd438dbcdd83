package com.torbelor.model.template.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.example.backend.Backend;
import com.torbelor.model.AppConfig;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.ItemPositionParser;
import com.torbelor.model.template.TemplateFrameProcessor;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.template.network.TemplateCenterTemplateResponse;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JpegTemplateLocalGeneratorTest {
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
    public void serverTemplateItemsAreDrawnOverThePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TemplateCenterTemplateResponse response = new ApiService(new AppConfig())
                .createService(ITemplateService.class).getTemplateById(5).toBlocking().first();
        assertTrue(response.getRt());
        Template template = response.getTemplate();
        assertEquals(2, template.items().size());
        assertEquals("新年快乐", template.items().get(0).style().fontName());
        assertEquals(120f, template.items().get(1).positions().get(0).getWidth(), 0f);

        Bitmap white = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        File background = new File(app.getCacheDir(), "template5.png");
        try (FileOutputStream out = new FileOutputStream(background)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap text = Bitmap.createBitmap(200, 48, Bitmap.Config.ARGB_8888);
        text.eraseColor(Color.BLUE);
        Bitmap face = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);

        JpegTemplateLocalGenerator generator = new JpegTemplateLocalGenerator(
                new TemplateFrameProcessor(new ItemPositionParser(), type -> true), new FileManager(app));
        JalvitiaFile result = generator.generate(template, background, text, face).toBlocking().first();

        Bitmap out = BitmapFactory.decodeFile(result.getFile().getAbsolutePath());
        assertEquals(240, out.getWidth());
        assertNear(Color.RED, out.getPixel(120, 150));
        assertNear(Color.BLUE, out.getPixel(120, 60));
        assertNear(Color.WHITE, out.getPixel(5, 230));
    }

    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }
}
