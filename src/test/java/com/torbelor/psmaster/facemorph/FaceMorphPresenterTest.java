/*
 * Tests FaceMorphPresenter on its own, with no activity and a plain Application. A green 300×400
 * photo and the cat animal go into buildMesh. The test checks the point counts and that the index
 * list holds whole triangles. The mesh is then passed to a view, writeGif turns it into a file,
 * and the decoded GIF is checked for its frame count and for colours in its first and last frames.
 * MorphView adapts the presenter's view contract to a real FaceMorphView.
 */
package com.torbelor.psmaster.facemorph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.jalvitia.fight.gif.GifUtil;
import com.ster.animal.morph.HamProcessing;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.facemorph.FaceMorphAnimal;
import com.torbelor.model.ps.facemorph.FaceMorphContract;
import com.torbelor.psmaster.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Point;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceMorphPresenterTest {

    /**
     * Shows the morph in a real FaceMorphView, as FaceMorphSecondActivity does.
     */
    static class MorphView implements FaceMorphContract.View {
        /**
         * Built from the Robolectric application with a null attribute set, so it uses no XML
         * layout.
         */
        final FaceMorphView morphView = new FaceMorphView(RuntimeEnvironment.getApplication(), null);

        /**
         * Passes the mesh to the FaceMorphView as points, then triangle indices, then bitmaps,
         * matching the fields buildMesh returns.
         */
        @Override
        public void showMorphPreview(List<Point> sourceTriangles, List<Point> destTriangles,
                                     Bitmap sourceBitmap, Bitmap destBitmap, List<Integer> indices) {
            morphView.setPoints(sourceTriangles, destTriangles);
            morphView.setTris(indices);
            morphView.setBitmaps(sourceBitmap, destBitmap);
        }

        /**
         * A frame is drawn by handing the canvas and progress straight to FaceMorphView.draw.
         */
        @Override public void drawFrame(Canvas canvas, float progress) { morphView.draw(canvas, progress); }
        /**
         * These callbacks do nothing, so the test reads the output file from writeGif's return
         * value rather than through the view.
         */
        @Override public void showFile(JalvitiaFile jalvitiaFile) { }
        @Override public void showLoading(boolean showCancelButton) { }
        @Override public void hideLoading() { }
    }

    @Test
    public void morphsThePhotoIntoTheAnimalAsAGifOfTenFrames() {
        Application app = RuntimeEnvironment.getApplication();
        // The presenter gets a real HamProcessing and FileManager on the test application; the
        // view is attached before any mesh is built.
        FaceMorphPresenter presenter = new FaceMorphPresenter(new HamProcessing(app), new FileManager(app));
        MorphView view = new MorphView();
        presenter.attachView(view);
        Bitmap photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // The animal comes from a drawable, a raw landmarks resource and the name "cat".
        FaceMorphAnimal cat = FaceMorphAnimal.create(R.drawable.face_morph_cat,
                R.raw.face_morph_cat_landmarks, "cat");

        FaceMorphPresenter.Mesh mesh;
        try {
            // An IOException from buildMesh is rethrown as an AssertionError with the cause
            // attached, so the test method needs no throws clause.
            mesh = presenter.buildMesh(photo, app, "http://127.0.0.1/", cat);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // 69 face points and 8 border points on each side, as FaceMorphView expects.
        assertEquals(77, mesh.sourcePoints.size());
        assertEquals(77, mesh.destPoints.size());
        // A non-empty index list whose size is a multiple of three holds only whole triangles; for
        // example, 12 indices pass and 13 fail.
        assertTrue(mesh.indices.size() > 0 && mesh.indices.size() % 3 == 0);

        // The view receives the mesh before writeGif is called.
        view.showMorphPreview(mesh.sourcePoints, mesh.destPoints, mesh.sourceBitmap,
                mesh.destBitmap, mesh.indices);
        // The returned file must have a .gif name and decode to FRAME_COUNT frames.
        JalvitiaFile file = presenter.writeGif(mesh, "hi");

        assertTrue(file.getFile().getName().endsWith(".gif"));
        GifUtil gif = new GifUtil();
        gif.decode(file.getFile().getAbsolutePath());
        assertEquals(FaceMorphPresenter.FRAME_COUNT, gif.getFrameCount());
        // The first frame is the photo, the last one the animal.
        int first = gif.getFrame(0).getPixel(256, 256);
        // The last frame sits at index FRAME_COUNT - 1. Sampling at (256, 256) needs every frame
        // to be at least 257 pixels wide and tall.
        int last = gif.getFrame(FaceMorphPresenter.FRAME_COUNT - 1).getPixel(256, 256);
        // The thresholds are tolerant: the first frame must be strongly green with little red,
        // like the photo, and the last must have red above 120 and green below 160.
        assertTrue(Color.green(first) > 200 && Color.red(first) < 60);
        assertTrue(Color.red(last) > 120 && Color.green(last) < 160);
    }
}
