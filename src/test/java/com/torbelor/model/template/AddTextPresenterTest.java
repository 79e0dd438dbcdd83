/*
 * Checks AddTextPresenter from showing the text box to writing the result. A template JSON with a
 * text item at (120, 60) and a 240 px white JPEG are given to the presenter. computeLayoutSize at
 * twice the photo's size must place the overlay at doubled coordinates and size. generateResult
 * must then draw the view's bitmap back at photo scale through JpegTemplateLocalGenerator. The
 * fake view's showTextOverlay creates that bitmap, and getSourceBitmap returns it, so
 * generateResult has to follow computeLayoutSize.
 */
package com.torbelor.model.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.impl.JpegTemplateLocalGenerator;
import com.torbelor.model.template.model.Template;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextPresenterTest {

    @Test
    public void theTextBoxSitsOnTheTextItemAndGoesBackInAtImageSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The type 1 item carries the text, a red text colour and a 200×48 box at (120, 60); the
        // type 2 item is a second positioned item in the same template.
        Template template = ApiService.createGson().fromJson("{\"id\":5,\"url\":\"u\",\"bgm\":\"\",\"frame_info\":[],\"items\":["
                + "{\"type\":2,\"positions\":[{\"x\":120,\"y\":150,\"w\":120,\"h\":120,\"angle\":0,\"start\":0,\"end\":1}]},"
                + "{\"type\":1,\"style\":{\"text_color\":\"#FF0000\",\"text\":\"新年快乐\"},"
                + "\"positions\":[{\"x\":120,\"y\":60,\"w\":200,\"h\":48,\"angle\":0,\"start\":0,\"end\":1}]}]}",
                Template.class);
        FileManager files = new FileManager(app);
        JalvitiaFile photo = files.createFile(JalvitiaFileDesc.builder().setFileType(FileType.JPEG)
                .setFileDir(FileDir.INTERNAL).setFileSource(FileSource.TEMPLATE).build());
        // The photo is solid white, so any coloured pixel in the result comes from the overlay.
        Bitmap white = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo.getFile())) {
            white.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        AddTextPresenterModule module = new AddTextPresenterModule(photo, template);
        AddTextPresenter presenter = new AddTextPresenter(photo, template, new JpegTemplateLocalGenerator(
                new TemplateFrameProcessor(new ItemPositionParser(), module.provideItemProcessFilter()), files));
        final List<Object> shown = new ArrayList<>();
        final List<JalvitiaFile> results = new ArrayList<>();
        // A one-slot array lets the anonymous view assign the overlay that getSourceBitmap later
        // returns.
        final Bitmap[] overlay = new Bitmap[1];
        presenter.attachView(new AddTextContract.View() {
            @Override public void showTextOverlay(JalvitiaSize displaySize, JalvitiaSize fullSize, JalvitiaPoint point,
                    String defaultText, int textColor, int strokeColor, float scale, boolean isVertical) {
                shown.add(defaultText);
                shown.add(point.getX() + "," + point.getY());
                // The view's text box, drawn at its on-screen size.
                overlay[0] = Bitmap.createBitmap(fullSize.getWidth(), fullSize.getHeight(), Bitmap.Config.ARGB_8888);
                overlay[0].eraseColor(Color.BLUE);
            }
            @Override public void showFile(File file) { }
            @Override public void showResult(JalvitiaFile file) { results.add(file); }
            @Override public Bitmap getSourceBitmap() { return overlay[0]; }
            @Override public void showLoading(boolean showCancelButton) { }
            @Override public void hideLoading() { }
            @Override public void showToast(String text) { }
            @Override public void showToast(int stringResId) { }
            // Any error reported to the view fails the test at once.
            @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
        });

        // Shown twice as large as the photo.
        presenter.computeLayoutSize(new JalvitiaSize(480, 480), false);
        // The point is the text item's (120, 60) doubled for the 480 px layout.
        assertEquals("[新年快乐, 240,120]", shown.toString());
        // The overlay uses fullSize, the 200 px box doubled to 400.
        assertEquals(400, overlay[0].getWidth());

        presenter.generateResult();
        // generateResult finishes on another thread, so the test polls until showResult records a
        // file.
        DiscoverTemplatePresenterTest.await(() -> !results.isEmpty());
        Bitmap out = BitmapFactory.decodeFile(results.get(0).getFile().getAbsolutePath());
        // The result is back at the photo's 240 px, so the 400 px overlay was halved again.
        assertEquals(240, out.getWidth());
        // (120, 60) is the text item's point; (120, 90) is 30 px lower, which the test expects to
        // lie outside the box and keep the white photo.
        int text = out.getPixel(120, 60);
        int edge = out.getPixel(120, 90);
        // JPEG is lossy, so colours are checked with margins and not for exact values.
        assertTrue(Integer.toHexString(text), Color.blue(text) > 230 && Color.red(text) < 24);
        assertTrue(Integer.toHexString(edge), Color.red(edge) > 230 && Color.blue(edge) > 230);
    }
}
