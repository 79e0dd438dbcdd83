package com.torbelor.psmaster.smearphoto;

import static com.torbelor.model.template.DiscoverTemplatePresenterTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.esafirm.imagepicker.features.ImageFolderActivity;
import com.esafirm.imagepicker.features.ImagePickerTest;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.dagger.module.SmearTargetModule;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.IImagePastePic;
import com.torbelor.model.ps.ITarget;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.result.ResultActivity;
import com.torbelor.psmaster.smearphoto.inpaint.InpaintActivity;
import com.torbelor.psmaster.smearphoto.render.ImageFilterActivity;
import com.torbelor.psmaster.template.TemplateActivity;
import com.torbelor.psmaster.template.TemplateFragmentTest;
import com.torbelor.psmaster.webfile.WebFileService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The photo editor's jobs on the booted app: each tool opens on the shared smear target, changes
 * it, and the hub saves the result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmearPhotoToolsTest {
    private static Backend backend;
    private SmearTargetModule module;

    @BeforeClass
    public static void boot() {
        SoLoader.setInTestMode();
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    /** A 400x300 photo of 2 px red and blue stripes, so a mosaic changes its pixels. */
    private static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, (x / 2) % 2 == 0 ? Color.RED : Color.BLUE);
            }
        }
        File file = new File(AlbumUtil.getAlbumDir(), "photo.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Sets up the shared target the way PasteTemplateActivity.showNoTemplate does. */
    private void openTarget() throws Exception {
        module = new SmearTargetModule(photo().getAbsolutePath());
        ComponentManager.getInstance().setSmearTargetComponent(
                ComponentManager.getInstance().getApplicationComponent().plus(module));
    }

    /** The target the tools edited, held by the module once built. */
    @SuppressWarnings("unchecked")
    private Bitmap targetBitmap() throws Exception {
        Field field = SmearTargetModule.class.getDeclaredField("cachedTarget");
        field.setAccessible(true);
        ITarget<BitmapCache> target = (ITarget<BitmapCache>) field.get(module);
        return target.load().toBlocking().single().getFirstBitmap();
    }

    /** Pixels of row y that differ clearly between the two bitmaps. */
    private static int changed(Bitmap before, Bitmap after, int y) {
        int count = 0;
        for (int x = 0; x < before.getWidth(); x++) {
            int a = before.getPixel(x, y);
            int b = after.getPixel(x, y);
            if (Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.blue(a) - Color.blue(b))
                    + Math.abs(Color.green(a) - Color.green(b)) > 60) {
                count++;
            }
        }
        return count;
    }

    private static int changedRows(Bitmap before, Bitmap after) {
        int rows = 0;
        for (int y = 0; y < before.getHeight(); y += 10) {
            rows += changed(before, after, y) > 0 ? 1 : 0;
        }
        return rows;
    }

    private static void settle() throws InterruptedException {
        Launcher.settle(40);
    }

    private static <T extends Activity> T open(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type,
                new Intent(RuntimeEnvironment.getApplication(), type)).setup().visible().get();
        settle();
        return activity;
    }

    /** Calls a click handler of the screen's view model, as its data-bound button does. */
    private static void click(Object owner, String handler) throws Exception {
        Field field = owner.getClass().getDeclaredField("viewModel");
        field.setAccessible(true);
        Object viewModel = field.get(owner);
        Method method = viewModel.getClass().getMethod(handler, View.class);
        method.invoke(viewModel, (View) null);
        settle();
    }

    /** A stroke across the middle of the view. */
    private static void stroke(View view) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 20; x < view.getWidth() - 10; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP,
                view.getWidth() - 10, y, 0));
        settle();
    }

    /**
     * A paste template's make button opens it on a picked photo with the template's stickers;
     * Apply takes the photo into the editor's hub, which saves it and shows the result, each
     * sticker as large as it was shown.
     */
    @Test
    public void aPasteTemplateTakesThePhotoIntoTheHubWhichSavesIt() throws Exception {
        Robolectric.buildService(WebFileService.class).create();
        // The fifth card of the 搞笑 tab is the paste template; it asks for a photo first.
        TemplateActivity page = TemplateFragmentTest.makeFunnyTemplate(5);
        // As on a device, the picker covers the screen before its first layout.
        ActivityController<PasteTemplateActivity> paste = Robolectric.buildActivity(
                PasteTemplateActivity.class, shadowOf(page).getNextStartedActivity()).create().start().resume();
        Intent pick = shadowOf(paste.get()).getNextStartedActivity();
        ImageFolderActivity folders = ImagePickerTest.pick(pick, photo());
        shadowOf(paste.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(folders).getResultIntent());
        paste.visible();
        ViewGroup pics = (ViewGroup) paste.get().<ViewGroup>findViewById(R.id.board).getChildAt(0);
        // The template's word and its three stickers.
        for (int i = 0; i < 500 && pics.getChildCount() < 4; i++) {
            Launcher.settle(1);
        }
        View sticker = null;
        for (int i = 0; i < pics.getChildCount(); i++) {
            sticker = pics.getChildAt(i).getTag() instanceof IImagePastePic ? pics.getChildAt(i) : sticker;
        }
        int color = BitmapFactory.decodeFile(((IImagePastePic) sticker.getTag()).getFile().getPath()).getPixel(0, 0);
        int previewWidth = 0;
        for (int i = 0; i < 20 && previewWidth <= 0; i++) {
            Launcher.settle(5);
            previewWidth = width(Launcher.drawn(sticker), color);
        }
        paste.get().findViewById(R.id.btnApply).performClick();
        settle();
        SmearPhotoActivity hub = Robolectric.buildActivity(SmearPhotoActivity.class,
                shadowOf(paste.get()).getNextStartedActivity()).setup().visible().get();
        settle();
        // Each tool's label shows whole under its icon.
        ViewGroup tools = (ViewGroup) hub.findViewById(R.id.zoomableFrameLayout).getParent();
        TextView label = (TextView) ((ViewGroup) ((ViewGroup) tools.getChildAt(2)).getChildAt(0)).getChildAt(0);
        assertTrue(label.getLayout().getHeight()
                <= label.getHeight() - label.getCompoundPaddingTop() - label.getCompoundPaddingBottom());

        hub.findViewById(R.id.save).performClick();
        settle();

        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        JalvitiaFile saved = next.getParcelableExtra("resultFile");
        assertTrue(saved.getFile().exists() && saved.getFile().getName().endsWith(".jpeg"));
        // The sticker was shown at the size it has in the saved picture, on the screen's scale.
        Bitmap picture = BitmapFactory.decodeFile(saved.getFile().getPath());
        assertEquals(previewWidth * picture.getWidth() / (float) pics.getWidth(), width(picture, color), 3);
    }

    /** The longest run of the colour in a row of the bitmap (give or take a JPEG's error). */
    private static int width(Bitmap bitmap, int color) {
        int longest = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0, run = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                boolean near = Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 30;
                run = near ? run + 1 : 0;
                longest = Math.max(longest, run);
            }
        }
        return longest;
    }

    @Test
    public void textPasteDrawsTheTextOntoThePhoto() throws Exception {
        openTarget();
        TextPasteActivity activity = open(TextPasteActivity.class);
        TextPasteFragment fragment = (TextPasteFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        fragment.presenter.getPic().setText("你好");
        Bitmap before = targetBitmap().copy(Bitmap.Config.ARGB_8888, false);

        click(fragment, "onApplyClick");

        assertTrue(activity.isFinishing());
        // The text is placed at the middle of the photo.
        Bitmap after = targetBitmap();
        assertTrue(changed(before, after, 150) > 0);
        assertEquals(0, changed(before, after, 2));
    }

    @Test
    public void textEditWritesTheTypedTextIntoTheTappedPic() throws Exception {
        openTarget();
        TextPasteActivity paste = open(TextPasteActivity.class);
        TextPasteFragment board = (TextPasteFragment) paste.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        paste.onItemClick(board.presenter.getPic());
        TextEditActivity edit = Robolectric.buildActivity(TextEditActivity.class,
                shadowOf(paste).getNextStartedActivity()).setup().visible().get();
        settle();

        EditText input = edit.findViewById(R.id.editText);
        input.setText("早上好");

        assertEquals("早上好", board.presenter.getPic().getText());
    }

    @Test
    public void filterRecoloursThePhoto() throws Exception {
        openTarget();
        ImageFilterActivity activity = open(ImageFilterActivity.class);
        Bitmap before = targetBitmap().copy(Bitmap.Config.ARGB_8888, false);
        Fragment filter = activity.getSupportFragmentManager().findFragmentById(R.id.root);

        click(filter, "onGreenMultiplyClick");
        click(filter, "onApplyClick");

        assertTrue(activity.isFinishing());
        assertTrue(changedRows(before, targetBitmap()) > 0);
    }

    @Test
    public void mosaicCoversTheStrokeAndSavesIt() throws Exception {
        openTarget();
        MosaicActivity activity = open(MosaicActivity.class);
        Bitmap before = targetBitmap().copy(Bitmap.Config.ARGB_8888, false);

        stroke(activity.findViewById(R.id.mosaicCover));
        click(activity, "onSaveClick");

        assertTrue(activity.isFinishing());
        // Blocks along the stroke mix the stripes; away from it they stay.
        Bitmap after = targetBitmap();
        assertTrue(changed(before, after, 150) > 100);
        assertEquals(0, changed(before, after, 2));
    }

    @Test
    public void imageEditCropsToASquare() throws Exception {
        openTarget();
        ImageEditActivity activity = open(ImageEditActivity.class);

        click(activity, "onOneOneClick");
        activity.findViewById(R.id.btnApply).performClick();
        await(activity::isFinishing);
        Bitmap result = targetBitmap();
        assertEquals(result.getWidth(), result.getHeight());
    }

    @Test
    public void penDrawsTheStrokeOntoThePhoto() throws Exception {
        openTarget();
        PenActivity activity = open(PenActivity.class);
        Bitmap before = targetBitmap().copy(Bitmap.Config.ARGB_8888, false);

        stroke(activity.findViewById(R.id.penCover));
        // The photo stays in view under the stroke once undo comes on.
        assertEquals(before.getWidth(), ((BitmapDrawable) activity.<ImageView>findViewById(R.id.imagePreview)
                .getDrawable()).getBitmap().getWidth());
        click(activity, "onDoneClick");

        assertTrue(activity.isFinishing());
        Bitmap after = targetBitmap();
        assertTrue(changed(before, after, 150) > 100);
        assertEquals(0, changed(before, after, 2));
    }

    @Test
    public void inpaintFillsTheStrokeFromItsSurroundings() throws Exception {
        openTarget();
        InpaintActivity activity = open(InpaintActivity.class);
        Bitmap before = targetBitmap().copy(Bitmap.Config.ARGB_8888, false);

        stroke(activity.findViewById(R.id.inpaint_mask));
        // The fill runs in the background; undo comes on when it has landed, as a user sees.
        await(() -> activity.findViewById(R.id.undo).isEnabled());
        activity.findViewById(R.id.ok).performClick();
        await(activity::isFinishing);
        Bitmap after = targetBitmap();
        assertTrue(changed(before, after, 150) > 0);
        assertEquals(0, changed(before, after, 2));
    }

    @Test
    public void imagePastePutsAServerStickerOnThePhoto() throws Exception {
        // On a device the home page has started the download service by now.
        Robolectric.buildService(WebFileService.class).create();
        openTarget();
        ImagePasteActivity activity = open(ImagePasteActivity.class);
        Bitmap before = targetBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // No sticker is picked yet, so no border buttons lie on the photo.
        assertFalse(activity.findViewById(R.id.btnResize).isShown());

        // The first sticker of the first server section (after the local section's title, add
        // button and the server section's title); it is downloaded, then pasted.
        RecyclerView stickers = activity.findViewById(R.id.imagePasteRecyclerView);
        stickers.getChildAt(3).performClick();
        for (int i = 0; i < 5; i++) {
            settle();
        }
        activity.findViewById(R.id.btnApply).performClick();
        await(activity::isFinishing);
        assertTrue(changedRows(before, targetBitmap()) > 0);
    }

    @Test
    public void facePastePutsAServerFaceOnThePhoto() throws Exception {
        Robolectric.buildService(WebFileService.class).create();
        openTarget();
        FacePasteActivity activity = open(FacePasteActivity.class);
        Bitmap before = targetBitmap().copy(Bitmap.Config.ARGB_8888, false);
        // The eraser label starts unselected, in the screen's grey on its dark bar.
        ArrayList<View> eraser = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(eraser, "橡皮擦", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(activity.getColor(R.color.imageFaceTextNormal), ((TextView) eraser.get(0)).getCurrentTextColor());
        // The eraser and blur labels switch the brush, and the screen stays.
        eraser.get(0).performClick();
        settle();
        assertEquals(activity.getColor(R.color.imageFaceTextSelected), ((TextView) eraser.get(0)).getCurrentTextColor());
        ArrayList<View> blur = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(blur, "模糊", View.FIND_VIEWS_WITH_TEXT);
        blur.get(0).performClick();
        settle();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getColor(R.color.imageFaceTextNormal), ((TextView) eraser.get(0)).getCurrentTextColor());

        // Step two shows the faces; the handlers are the ones the screen's buttons are bound to.
        click(activity, "onStepTwoClick");
        // The first face after the first section's title.
        RecyclerView faces = activity.findViewById(R.id.imagePasteRecyclerView);
        faces.getChildAt(1).performClick();
        for (int i = 0; i < 5; i++) {
            settle();
        }
        click(activity, "onSaveClick");
        await(activity::isFinishing);
        assertTrue(changedRows(before, targetBitmap()) > 0);
    }

    @Test
    public void facePasteUndoesAndRedoesTheBlurStroke() throws Exception {
        openTarget();
        FacePasteActivity activity = open(FacePasteActivity.class);
        stroke(activity.findViewById(R.id.pathBlurView));
        Field viewModel = FacePasteActivity.class.getDeclaredField("viewModel");
        viewModel.setAccessible(true);
        Field canUndo = viewModel.getType().getDeclaredField("canUndo");
        canUndo.setAccessible(true);

        click(activity, "onUndoClick");
        assertFalse(canUndo.getBoolean(viewModel.get(activity)));
        click(activity, "onRedoClick");
        assertTrue(canUndo.getBoolean(viewModel.get(activity)));
        // The undo icon, the first of the two before 下一步, undoes it too and leaves the tools.
        ArrayList<View> next = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(next, "下一步", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ((ViewGroup) next.get(0).getParent()).getChildAt(3).performClick();
        settle();
        assertFalse(canUndo.getBoolean(viewModel.get(activity)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.facePasteLib).getVisibility());
    }

    @Test
    public void facePasteBackCloses() throws Exception {
        openTarget();
        FacePasteActivity activity = open(FacePasteActivity.class);
        ArrayList<View> back = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        back.get(0).performClick();

        assertTrue(activity.isFinishing());
    }
}
