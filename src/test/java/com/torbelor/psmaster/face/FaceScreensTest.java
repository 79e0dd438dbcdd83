/*
 * Drives the face and template screens as Robolectric activities with native graphics, against one
 * Backend started for the whole class after SoLoader is put in test mode. Each case builds its
 * screen and calls Launcher.settle between steps. It then acts as a user through tapRow,
 * performClick and faked activity results. It reads the outcome from started intents, result
 * codes, views or files. Test pictures come from photo. Some cases reach a page through
 * TemplateFragmentTest, or find, tap and draw views with PersonalFragmentTest and Launcher
 * helpers.
 */
package com.torbelor.psmaster.face;

import static com.torbelor.psmaster.Launcher.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.esafirm.imagepicker.model.Image;
import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.squareup.sqlbrite.SqlBrite;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.model.template.LocalFaceHistoryItemViewModel;
import com.torbelor.model.template.db.TemplateDBHelper;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.Template;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.personal.PersonalFragmentTest;
import com.torbelor.psmaster.smearphoto.HotTextViewModel;
import com.torbelor.psmaster.template.TemplateActivity;
import com.torbelor.psmaster.template.TemplateFragmentTest;
import com.torbelor.psmaster.webfile.WebFileService;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The template screens on the booted app: the template center opens a template, the edit page
 * makes a picture from a captured face, and face capture cuts the smeared face out of a photo.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceScreensTest {
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        // Runs once for the class, before any screen is built, so every case shares this mode and
        // the same Backend.
        SoLoader.setInTestMode();
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    /** A 300x300 white photo with a red disk in the middle. */
    private static File photo(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Inside the circle of radius 80 around (150, 150): (200, 150) gives 50² = 2500 <
                // 6400, so it is red.
                if ((x - 150) * (x - 150) + (y - 150) * (y - 150) < 80 * 80) {
                    bitmap.setPixel(x, y, Color.RED);
                }
            }
        }
        // Written to the cache folder under the given name, so reusing a name overwrites the
        // earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the clickable view of the first list row of the given type, as the user does. */
    public static <T> T tapRow(View root, Class<T> type) throws InterruptedException {
        // A RecyclerView is searched through its adapter, so rows not yet laid out are found too;
        // the match is scrolled into view before the tap.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            // The adapter must be a JalvitiaRecyclerViewAdapter, or this cast throws
            // ClassCastException.
            JalvitiaRecyclerViewAdapter adapter = (JalvitiaRecyclerViewAdapter) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                IJalvitiaListItem item;
                try {
                    // A position the adapter counts but cannot return an item for throws
                    // IndexOutOfBoundsException and ends the scan of this list.
                    item = adapter.getItem(i);
                } catch (IndexOutOfBoundsException loadMoreFooter) {
                    break;
                }
                if (type.isInstance(item)) {
                    list.scrollToPosition(i);
                    settle(5);
                    // The matching row must hold a view with a click listener, or clickable gives
                    // null and the tap throws.
                    clickable(list.findViewHolderForAdapterPosition(i).itemView).performClick();
                    settle(20);
                    // Returns the adapter's item rather than the view, so callers can read the
                    // row's model.
                    return type.cast(item);
                }
            }
        } else if (root instanceof ViewGroup) {
            // Any other ViewGroup is searched depth first; a subtree without a match throws
            // AssertionError, which is caught so the next child is tried.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                try {
                    return tapRow(((ViewGroup) root).getChildAt(i), type);
                } catch (AssertionError notHere) {
                    // look further
                }
            }
        }
        // Reached when nothing matched, including a RecyclerView with no matching row; a parent
        // call catches this and moves on.
        throw new AssertionError("no row of " + type.getSimpleName());
    }

    /**
     * Depth-first search for the first view with a click listener, checking the view itself first;
     * null when there is none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void templateCenterOpensTheTappedTemplate() throws Exception {
        // The push message opens the center on its tab.
        Intent intent = TemplateCenterActivityStarter.getIntent(RuntimeEnvironment.getApplication(), 3);
        TemplateCenterActivity center = Robolectric.buildActivity(TemplateCenterActivity.class, intent)
                .setup().visible().get();
        // Settles before searching so the rows are in the list.
        settle(100);

        tapRow(center.getWindow().getDecorView(), TemplateCenterTemplateViewModel.class);
        // Idles the main looper so work posted by the tap has run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), next.getComponent().getClassName());
        DiscoverTemplate template = next.getParcelableExtra("com.torbelor.psmaster.template.templateStarterKey");
        String saved = center.getSharedPreferences("discover_template", 0).getString("data", "");
        // The center must have saved a string under data in the discover_template preferences, and
        // it must contain the tapped template's sortOrder; on failure the message shows the saved
        // string.
        assertTrue(saved, saved.contains(String.valueOf(template.sortOrder())));
    }

    @Test
    public void theEditPageMakesAPictureFromTheCapturedFaceAndSharesIt() throws Exception {
        // From the launcher: the 搞笑 tab's third card (109) has a face row and a text row.
        TemplateActivity template = TemplateFragmentTest.makeFunnyTemplate(3);
        // The WebFileService is created first, as in the other case that opens the edit page this
        // way.
        Robolectric.buildService(WebFileService.class).create();
        // The edit page is built from the intent the template screen started.
        TemplateEditPageActivity page = Robolectric.buildActivity(TemplateEditPageActivity.class,
                shadowOf(template).getNextStartedActivity()).setup().visible().get();
        settle(100);
        View rows = page.getWindow().getDecorView();

        // The face row opens the picker; the picked photo goes to face capture.
        tapRow(rows, TemplateEditPageItem.class);
        IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // Request code 1 is the face row's picker; the image row's picker in a later case uses 5.
        assertEquals(1, pick.requestCode);
        ArrayList<Image> images = new ArrayList<>();
        // The picker's result is faked as an Image list under selectedImages.
        images.add(new Image(1, "photo.png", photo("photo.png").getAbsolutePath(), true));
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selectedImages", images));
        IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(FaceCaptureActivity.class.getName(), capture.intent.getComponent().getClassName());
        assertEquals(3, capture.requestCode);

        // The captured face comes back; the apply button, under its word, makes the picture,
        // shown and saved.
        shadowOf(page).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("faceFile", photo("face.png")));
        // Earlier started intents are cleared so the share intent is the next one read.
        shadowOf(page).clearNextStartedActivities();
        PersonalFragmentTest.shown(rows, "生成").performClick();
        DiscoverTemplatePresenterTest.await(() -> page.findViewById(R.id.hint_saved).isShown());
        // Share is tapped on every poll until an activity is started, so a tap that starts nothing
        // is simply retried.
        DiscoverTemplatePresenterTest.await(() -> {
            page.findViewById(R.id.btn_share).performClick();
            return shadowOf(page).peekNextStartedActivity() != null;
        });
        // ButterKnife's click debounce is shared by every screen: let it end after the last tap.
        shadowOf(Looper.getMainLooper()).idle();

        // The started activity is a chooser that wraps the real share intent in EXTRA_INTENT.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        File made = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        // Kept on the SD card, out of the app's own folders.
        assertTrue(made.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
        assertTrue(made.length() > 0);
    }

    @Test
    public void faceCaptureCutsTheSmearedFaceAndReturnsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built from the intent FaceCaptureActivityIntentBuilder makes for the red-disk photo.
        FaceCaptureActivity activity = Robolectric.buildActivity(FaceCaptureActivity.class,
                new FaceCaptureActivityIntentBuilder(photo("capture.png")).createIntent(app))
                .setup().visible().get();
        settle(50);
        // The guide opens the first time.
        assertEquals(FaceCaptureGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A stroke around the red disk.
        View smear = activity.findViewById(R.id.drawPathView);
        // Touch points are fractions of the view's laid-out size: a closed square from 20% to 80%
        // of each side, around the disk, which spans 70 to 230 of 300, about 23% to 77%.
        float w = smear.getWidth();
        float h = smear.getHeight();
        long t = SystemClock.uptimeMillis();
        float[][] points = {{.2f, .2f}, {.8f, .2f}, {.8f, .8f}, {.2f, .8f}, {.2f, .2f}};
        // All events share down time t; the moves are stamped t+10 and the lift t+20, so event
        // times never go backwards.
        smear.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * .2f, h * .2f, 0));
        for (float[] p : points) {
            smear.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, w * p[0], h * p[1], 0));
        }
        smear.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, w * .2f, h * .2f, 0));
        settle(100);

        activity.findViewById(R.id.btnNext).performClick();
        settle(50);

        // The result carries a File, not a Uri, as a Serializable extra under faceFile.
        File face = (File) shadowOf(activity).getResultIntent().getSerializableExtra("faceFile");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(app.getFilesDir(), face.getParentFile());
        assertTrue(face.getName().endsWith(".png") && face.length() > 0);
    }

    @Test
    public void faceHistoryReturnsTheTappedFace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File face = photo("history.png");
        // The face is stored through TemplateDBManager first, so the history screen has a row to
        // show.
        new TemplateDBManager(new TemplateDBHelper(app), SqlBrite.create()).insertImage(face);
        // TemplateEditPageActivity opens it with a plain intent when the picker asks for history.
        LocalFaceHistoryActivity history = Robolectric.buildActivity(LocalFaceHistoryActivity.class,
                new Intent(app, LocalFaceHistoryActivity.class)).setup().visible().get();
        settle(50);

        tapRow(history.getWindow().getDecorView(), LocalFaceHistoryItemViewModel.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        // The tapped face's File comes back under historyFace and must equal the one inserted.
        assertEquals(face, shadowOf(history).getResultIntent().getSerializableExtra("historyFace"));
    }

    @Test
    public void theAddTextScreenComesBackAfterRotationAndTakesAHotText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-item template: an item of type 1 whose style has a color and text, with one
        // position box.
        Template template = ApiService.createGson().fromJson("{\"id\":5,\"url\":\"u\",\"bgm\":\"\",\"frame_info\":[],\"items\":["
                + "{\"type\":1,\"style\":{\"text_color\":\"#FF0000\",\"text\":\"新年快乐\"},"
                + "\"positions\":[{\"x\":120,\"y\":60,\"w\":200,\"h\":48,\"angle\":0,\"start\":0,\"end\":1}]}]}",
                Template.class);
        // The picture is described as an internal PNG from a template source.
        JalvitiaFile picture = JalvitiaFile.builder().setFile(photo("addtext.png"))
                .setFileDesc(JalvitiaFileDesc.builder().setFileType(FileType.PNG)
                        .setFileDir(FileDir.INTERNAL).setFileSource(FileSource.TEMPLATE).build()).build();
        // LocalFaceTemplateFragment opens it with this intent.
        ActivityController<AddTextActivity> controller = Robolectric.buildActivity(AddTextActivity.class,
                new AddTextActivityIntentBuilder(picture, template).createIntent(app)).setup().visible();
        settle(50);

        // The device turns: the screen is made anew with its fragments restored.
        controller.recreate();
        settle(50);

        // After recreate, controller.get() returns the new activity, not the one built before.
        AddTextActivity again = controller.get();
        // The fully qualified name picks the hottext package's class, not the smearphoto
        // HotTextViewModel imported at the top.
        String hotText = tapRow(again.getWindow().getDecorView(),
                com.torbelor.psmaster.hottext.HotTextViewModel.class).getText();
        assertEquals(hotText, ((EditText) again.findViewById(R.id.editText)).getText().toString());
    }

    @Test
    public void withTheKeyboardUpTheHotTextBarComesAboveItAndAHotTextGoesIntoTheField() throws Exception {
        // From the launcher: the 搞笑 tab's third card (109) has a text row.
        TemplateActivity template = TemplateFragmentTest.makeFunnyTemplate(3);
        Robolectric.buildService(WebFileService.class).create();
        TemplateEditPageActivity page = Robolectric.buildActivity(TemplateEditPageActivity.class,
                shadowOf(template).getNextStartedActivity()).setup().visible().get();
        settle(100);
        View decor = page.getWindow().getDecorView();
        // Tapping the text row also returns its item, from which the field is read.
        EditText field = ((TemplateEditPageTextItem) tapRow(decor, TemplateEditPageTextItem.class)).getEditText();
        field.requestFocus();
        // Robolectric's activity reports the focused view only when told.
        shadowOf(page).setCurrentFocus(field);

        // The keyboard comes up over the lower part of the screen; the window keeps its size.
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        int screenHeight = decor.getHeight();
        // The display is cut to 60% of the decor height (800 becomes 480 in integer math), and the
        // bar's first row must then lie on screen.
        display.setHeight(screenHeight * 6 / 10);
        decor.requestLayout();
        settle(20);
        ViewGroup bar = page.findViewById(R.id.hotTextBar);
        // The bar's first child is the row whose children 0 and 2 are the buttons tapped below.
        ViewGroup row = (ViewGroup) bar.getChildAt(0);
        assertTrue(Launcher.onScreen(decor, row));

        // 热门文字 lowers the keyboard; the hot texts stand in its place.
        Launcher.tapOnScreen(decor, row.getChildAt(0));
        // The full height is restored once the keyboard is down; then the first hot text in the
        // bar's second child must be on screen.
        display.setHeight(screenHeight);
        decor.requestLayout();
        settle(20);
        View hotText = ((ViewGroup) bar.getChildAt(1)).getChildAt(0);
        assertTrue(Launcher.onScreen(decor, hotText));
        Launcher.tapOnScreen(decor, hotText);
        assertEquals(((TextView) hotText).getText().toString(), field.getText().toString());
        // The row's clear button shows under the text.
        View clear = ((ViewGroup) field.getParent()).getChildAt(2);
        Bitmap drawn = Launcher.drawn(clear);
        assertTrue(clear.isShown() && Color.alpha(drawn.getPixel(clear.getWidth() / 2, clear.getHeight() / 2)) > 0);

        // 完成 brings the content back to the top.
        Launcher.tapOnScreen(decor, row.getChildAt(2));
        assertEquals(0, page.findViewById(R.id.contentView).getScrollY());
    }

    @Test
    public void anImageRowIsCroppedToItsSlotAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(WebFileService.class).create();
        // Template 3 has one image row whose slot is 90x90.
        TemplateEditPageActivity page = Robolectric.buildActivity(TemplateEditPageActivity.class,
                new TemplateEditPageActivityIntentBuilder(3L).createIntent(app)).setup().visible().get();
        settle(100);
        // The row's add-image button shows before a picture is picked.
        View slot = ((ViewGroup) PersonalFragmentTest.shown(page.getWindow().getDecorView(), "图片1").getParent()).getChildAt(1);
        Bitmap drawn = Launcher.drawn(slot);
        // A non-transparent center pixel means the button's image was really drawn, not just laid
        // out.
        assertTrue(Color.alpha(drawn.getPixel(slot.getWidth() / 2, slot.getHeight() / 2)) > 0);

        TemplateEditPageItem row = tapRow(page.getWindow().getDecorView(), TemplateEditPageItem.class);
        IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // The image row's picker uses request code 5, and the crop that follows uses 6.
        assertEquals(5, pick.requestCode);
        File picked = photo("picked.png");
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(1, "picked.png", picked.getAbsolutePath(), true));
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("selectedImages", images));

        IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(6, crop.requestCode);
        // The crop gets the picked file under target and the slot size under x and y, both 90.
        assertEquals(picked, crop.intent.getSerializableExtra("target"));
        assertEquals(90, crop.intent.getIntExtra("x", 0));
        assertEquals(90, crop.intent.getIntExtra("y", 0));
        File cropped = photo("cropped.png");
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("file", cropped));
        // After the crop result the main looper is idled, so the row holds the cropped file before
        // its Uri is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Uri.fromFile(cropped), row.getImageUri());
    }
}
