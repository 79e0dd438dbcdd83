/*
 * Drives the making screens of the fight page under Robolectric, with a local backend that the
 * whole class shares and that the app is pointed at. Static helpers open an activity and let it
 * settle, write a 300×300 red PNG, fetch a template from the backend, walk a view tree to collect
 * texts, fitted text views or edit fields, and read the activity a screen started.
 * DoutuMoreJobsTest reuses app, next and open. Each test opens a screen with the extras its caller
 * would give, acts on its views, and then checks the screen it started, the file it made or its
 * own state.
 */
package com.torbelor.psmaster.doutu;

import static com.torbelor.psmaster.Launcher.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.view.AutoResizeTextView;
import com.torbelor.psmaster.webfile.WebFileService;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The making screens of the fight page, each run on the real app against the local backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoutuMakeScreensTest {
    /**
     * Static so that the class-level boot and shutDown can reach it; one backend serves every test
     * in the class.
     */
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        // The native-library loader is put into test mode before any screen that uses the image
        // library is built.
        SoLoader.setInTestMode();
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    /**
     * setup runs the activity through create, start and resume, and visible attaches its window so
     * views get measured and laid out; the settle afterwards lets loading begun on open finish
     * before the caller reads any views.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle(60);
        return activity;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Always writes to the same cache file, so every call overwrites the last picture. PNG is
     * lossless and ignores the quality of 100. The 300×300 size is what the width checks in the
     * tests expect.
     */
    static File redPicture() throws Exception {
        File file = new File(app().getCacheDir(), "red.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole response
     * body. The body is parsed as ModuleHotRjo, and the first template whose isGif matches the
     * argument is returned; when none matches, an AssertionError fails the test instead of a later
     * null pointer.
     */
    private static MakeModuleRjo.Template mostUsed(boolean gif) throws Exception {
        String json = new Scanner(new URL(backend.baseUrl() + "psticker/use_num").openStream(), "UTF-8")
                .useDelimiter("\\A").next();
        for (MakeModuleRjo.Template template : new Gson().fromJson(json, ModuleHotRjo.class).getTemplates()) {
            if (template.isGif() == gif) {
                return template;
            }
        }
        throw new AssertionError("no template");
    }

    /**
     * Depth-first and parent before children. A view is collected only if it is shown, is a
     * TextView and its text ends with the suffix. The given list is appended to and also returned,
     * so a caller can pass in an existing list.
     */
    private static List<String> texts(View view, String suffix, List<String> into) {
        if (view.isShown() && view instanceof TextView
                && ((TextView) view).getText().toString().endsWith(suffix)) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), suffix, into);
            }
        }
        return into;
    }

    /**
     * The loop condition also descends into a matched AutoResizeTextView that is itself a
     * ViewGroup; only shown views are collected.
     */
    private static List<AutoResizeTextView> fitted(View view, List<AutoResizeTextView> into) {
        if (view instanceof AutoResizeTextView && view.isShown()) {
            into.add((AutoResizeTextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fitted(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** The last edit field in the view: a text box's own field lies over its outline's. */
    private static EditText editText(View view) {
        // The view counts as a candidate only if it is an EditText itself. Any non-null result
        // from a child then replaces the candidate, so the one found last in tree order wins, and
        // null comes back when the tree holds no EditText.
        EditText last = view instanceof EditText ? (EditText) view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            last = found != null ? found : last;
        }
        return last;
    }

    /**
     * Sets the same text on every EditText in the tree, including a text box's outline field, so
     * all the layers of a box agree.
     */
    private static void type(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                type(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The screen the activity opened, which must be of the expected class. */
    static Intent next(Activity from, Class<?> expected) {
        // Robolectric removes the intent it returns, so a second call on the same activity gives
        // the next started screen or null. If nothing was started, the getComponent call throws
        // before the assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The picture the result screen was opened with. */
    static Bitmap result(Activity from) {
        // The file is cast from the "file" extra. decodeFile returns null for a file it cannot
        // decode, and the caller's width check then throws.
        File made = (File) next(from, CombResultActivity.class).getSerializableExtra("file");
        return BitmapFactory.decodeFile(made.getAbsolutePath());
    }

    @Test
    public void theFeedShowsItsGroupsAndAStillTemplateWithNewTextBecomesAPicture() throws Exception {
        // The web file service is created before the main screen starts, so it already exists when
        // the fight page loads its images.
        Robolectric.buildService(WebFileService.class).create();
        MainActivity main = Launcher.startMain();
        View feed = Launcher.showPage(main, R.id.btnFight);
        ArrayList<View> group = new ArrayList<>();
        feed.findViewsWithText(group, "小黄脸", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, group.size());
        ((RecyclerView) feed.findViewById(R.id.recycler_view)).getChildAt(3).performClick(); // after top, tools, header
        CombCustomActivity activity = open(CombCustomActivity.class, next(main, CombCustomActivity.class));
        // The template screen loads its picture and text boxes from the backend, so it gets a
        // longer settle than open gives on its own.
        settle(100);
        ((EditText) activity.findViewById(R.id.et_text)).setText("你好\n你好\n你好");
        settle(5);
        // Three lines of text are forced in, and every shown auto-resizing text view must then lay
        // them out within its own height, allowing 1 px of slack.
        List<AutoResizeTextView> shown = fitted(activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(!shown.isEmpty());
        for (AutoResizeTextView text : shown) {
            assertTrue(text.getLayout().getHeight() <= text.getHeight() + 1); // the text fits its box
        }
        activity.findViewById(R.id.btn_next).performClick();
        settle(60);

        // A decodable picture with a positive width shows that the result screen was opened with a
        // real made file.
        assertTrue(result(activity).getWidth() > 0);
    }

    @Test
    public void aTextBoxOnTheUsersPictureIsDrawnIntoIt() throws Exception {
        CombCustomLocalActivity activity = open(CombCustomLocalActivity.class,
                CombCustomLocalActivity.createIntent(app(), redPicture().getAbsolutePath()));
        // Fills every edit field of the screen, both a box's own field and its outline field.
        type(activity.getWindow().getDecorView(), "哈哈");
        activity.findViewById(R.id.btn_change_txt_color).performClick();
        settle(5);
        ViewGroup colors = activity.findViewById(R.id.txt_color_bar);
        // The third colour swatch is tapped through a touch at its place on screen rather than
        // with performClick.
        Launcher.tapOnScreen(activity.getWindow().getDecorView(), colors.getChildAt(2));
        // editText returns the topmost field of the box, which must now carry the colour of that
        // swatch.
        assertEquals(0xff16b90d, editText(activity.getWindow().getDecorView()).getCurrentTextColor());
        activity.findViewById(R.id.btn_next).performClick();
        settle(60);

        Bitmap made = result(activity);
        assertEquals(300, made.getWidth());
        boolean text = false;
        // Every second pixel on each axis is sampled, which gives 150×150 = 22500 samples. The red
        // picture is made of pure red only, so any sample that differs proves something was drawn
        // on it.
        for (int y = 0; y < 300; y += 2) {
            for (int x = 0; x < 300; x += 2) {
                text |= made.getPixel(x, y) != Color.RED;
            }
        }
        assertTrue(text);
    }

    @Test
    public void aPictureWithACoveredFaceIsSavedAndShown() throws Exception {
        // The builder is given the picture, so the editor opens on it directly instead of first
        // sending the user to the picker.
        EditFaceActivity activity = open(EditFaceActivity.class,
                new EditFaceActivityIntentBuilder().setImage(redPicture()).createIntent(app()));
        activity.findViewById(R.id.next).performClick();
        settle(10);
        activity.findViewById(R.id.finish).performClick();
        settle(60);

        assertEquals(300, result(activity).getWidth());
        // The editor must close itself once it has handed the made picture to the result screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedPictureStaysInTheEditorAfterRotation() throws Exception {
        // No image is given, so the editor starts the picker on creation; next confirms this and
        // also consumes that intent.
        ActivityController<EditFaceActivity> controller = Robolectric.buildActivity(
                EditFaceActivity.class, new EditFaceActivityIntentBuilder().createIntent(app())).setup();
        Intent picker = next(controller.get(), SelectMorePicActivity.class);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(redPicture().getAbsolutePath());
        // The activity is paused and stopped before the result arrives, as when the picker covers
        // it, and is only resumed after the picked path has been delivered.
        controller.pause().stop();
        shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("img_list", picked));
        controller.start().resume();
        settle(10);

        // recreate stands in for a rotation. The first picker intent was already consumed by next,
        // so any intent found afterwards would be a newly started picker.
        EditFaceActivity activity = controller.recreate().get();
        settle(10);
        assertNull(shadowOf(activity).getNextStartedActivity()); // no second picker over the editor
        // The editor's image field must still hold the picked file after it was recreated.
        assertEquals(new File(picked.get(0)), activity.image);
    }

    @Test
    public void oneClickMakesAPictureOfTheTextForTheRandomTemplates() throws Exception {
        open(LotsPicOneClickResultActivity.class,
                new LotsPicOneClickResultActivityIntentBuilder("哈哈").buildIntent(app()));
        // One-click making fetches several templates and renders each of them, hence the long
        // settle.
        settle(200);

        // Every file in the app-private lotsPicTmp directory must decode to a picture, and the
        // directory must hold at least one.
        File[] made = app().getDir("lotsPicTmp", 0).listFiles();
        assertTrue(made.length > 0);
        for (File picture : made) {
            assertTrue(BitmapFactory.decodeFile(picture.getAbsolutePath()).getWidth() > 0);
        }
    }

    @Test
    public void aTagOfACategoryNarrowsItsTemplates() throws Exception {
        Activity activity = open(CombClassifyDetailActivity.class,
                new Intent(app(), CombClassifyDetailActivity.class).putExtra("id", 1).putExtra("name", "熊猫头"));
        View root = activity.getWindow().getDecorView();
        // Five use counts, each ending in "人使用", are shown before any tag is chosen.
        assertEquals(5, texts(root, "人使用", new ArrayList<>()).size());

        List<String> happy = new ArrayList<>();
        // Every touchable TextView whose text equals "开心" is clicked, whichever row or list it
        // sits in.
        for (View tag : root.getTouchables()) {
            if (tag instanceof TextView && "开心".contentEquals(((TextView) tag).getText())) {
                tag.performClick();
            }
        }
        settle(60);
        // After filtering, exactly the two templates with 50 and 40 uses remain.
        texts(root, "人使用", happy);
        assertEquals(2, happy.size());
        assertTrue(happy.contains("50人使用") && happy.contains("40人使用"));
    }

    @Test
    public void theTagsOfACategoryLieWhollyInsideTheirRow() throws Exception {
        Activity activity = open(CombClassifyDetailActivity.class,
                new Intent(app(), CombClassifyDetailActivity.class).putExtra("id", 1).putExtra("name", "熊猫头"));
        ViewGroup tags = activity.findViewById(R.id.tags_container);
        assertTrue(tags.getChildCount() > 0);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // A child's bottom is given in the container's coordinates, so a tag that wraps onto a
            // row the container cannot show would end below its height.
            assertTrue(tags.getChildAt(i).getBottom() <= tags.getHeight());
        }
    }

    @Test
    public void editingAServerEmotionOpensTheEditorOnADownloadedCopy() throws Exception {
        ArrayList<ImageDetail> details = new ArrayList<>();
        // The first still template from the backend's most-used list supplies the thumbnail URL of
        // the only emotion, shown by a user with id 1.
        details.add(ImageDetail.create(User2.create(1L, "u", null), mostUsed(false).getThumb(),
                Source.create(SourceType.UNKNOWN, "")));
        Activity activity = open(EmotionDetailActivity.class,
                EmotionDetailActivity.createIntent(app(), details, 0));
        activity.findViewById(R.id.btn_edit).performClick();
        // Edit first downloads the emotion to a local file, so the test waits long enough for that
        // to finish.
        settle(100);

        Intent next = next(activity, CombCustomLocalActivity.class);
        File copy = new File(next.getStringExtra("emotionFile"));
        // The editor is given the path of the downloaded copy; a length of 0 would also be
        // reported for a missing file, so this shows that the file exists and holds data.
        assertNotEquals(0, copy.length());
    }
}
