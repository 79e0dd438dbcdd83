/*
 * Builds a TemplateEditPagePresenter for template 5, with a server data source, a JPEG local
 * generator and the app's download manager. It then walks the presenter through loading, filling a
 * slot and generating. Editing stays disabled until a picture is set for the slot. Generation must
 * then yield a picture whose sample pixel has the red of the user's picture. A single Backend
 * server runs for the whole class.
 */
package com.torbelor.model.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.AppConfig;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.impl.JpegTemplateLocalGenerator;
import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;
import com.torbelor.model.template.impl.TemplateLocalGeneratorImpl;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.webfile.WebFileService;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs under the real application, whose download service fetches the template picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateEditPagePresenterTest {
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
    public void aServerTemplateWithTheUsersPictureBecomesAPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(WebFileService.class).create();
        IJalvitiaDownloadManager downloads = ((PSMasterApplication) app).getDownloadManager();
        FileManager files = new FileManager(app);
        // 5L is the id of the template loaded from the server; the local generator gets null as
        // its first argument and a JPEG generator whose frame processor accepts every item type.
        TemplateEditPagePresenter presenter = new TemplateEditPagePresenter(5L,
                new TemplateCenterDataSourceImpl(new ApiService(new AppConfig())),
                new TemplateLocalGeneratorImpl(null, new JpegTemplateLocalGenerator(
                        new TemplateFrameProcessor(new ItemPositionParser(), type -> true), files)),
                downloads, files);
        final List<TemplateItem> items = new ArrayList<>();
        final List<Boolean> editable = new ArrayList<>();
        final List<JalvitiaFile> results = new ArrayList<>();
        presenter.attachView(new TemplateEditPageContract.View() {
            @Override public void showTemplateTitle(String title) { }
            @Override public void showTemplateItems(List<TemplateItem> list) { items.addAll(list); }
            @Override public void setEditEnabled(boolean enabled) { editable.add(enabled); }
            @Override public void showGenerating() { }
            @Override public void showResultFile(JalvitiaFile file) { results.add(file); }
            @Override public void showLoading(boolean showCancelButton) { }
            @Override public void hideLoading() { }
            @Override public void showToast(String text) { }
            @Override public void showToast(int stringResId) { }
            @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
        });

        presenter.start();
        // The template is expected to have two items.
        DiscoverTemplatePresenterTest.await(() -> items.size() == 2);
        // editable keeps every setEditEnabled call, so its last value is the current state, which
        // is disabled before any picture is set.
        assertEquals(Boolean.FALSE, editable.get(editable.size() - 1));

        Bitmap face = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        // Filling item 1 with a 120x120 red picture must enable editing.
        presenter.setItemBitmap(1, face);
        assertEquals(Boolean.TRUE, editable.get(editable.size() - 1));

        // Generating lasts at least three seconds.
        presenter.generate();
        // Sleeps out that minimum, then waits for the result file.
        Thread.sleep(3000);
        DiscoverTemplatePresenterTest.await(() -> !results.isEmpty());
        Bitmap out = BitmapFactory.decodeFile(results.get(0).getFile().getAbsolutePath());
        // The pixel at (120, 150) is expected inside the drawn red picture; the bounds allow a
        // small drift from pure red.
        int pixel = out.getPixel(120, 150);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 230 && Color.green(pixel) < 24 && Color.blue(pixel) < 24);
    }
}
