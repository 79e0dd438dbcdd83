/*
 * Tests the meme search of the fight tab and the zb templates it finds, on a fixed 360×640 dp
 * xhdpi screen with native graphics, against a local Backend shared by the class. Most tests start
 * from the launcher through openSearch, run a keyword through search, tap a result card, and fill
 * the template's first input with make. The output is then compared with the downloaded template
 * pixel by pixel using changed, with GifUtil supplying GIF frames and an external ffmpeg process
 * supplying video frames. EmotionDbHelper.database is cleared at class start and after each test.
 */
package com.torbelor.psmaster.doutu;

import static com.torbelor.model.template.DiscoverTemplatePresenterTest.await;
import static com.torbelor.psmaster.Launcher.settle;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.app;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.next;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.open;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.redPicture;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.jalvitia.fight.gif.GifUtil;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.VideoInputTextBinding;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.webfile.WebFileService;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The meme search of the fight tab and the zb templates it finds, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FightSearchTest {
    /**
     * Shared by all tests and stopped once in shutDown.
     */
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        SoLoader.setInTestMode();
        backend = Backend.start(0).useForApp();
        EmotionDbHelper.database = null; // each test is a fresh process: only the app's start opens it
    }

    @After
    public void endProcess() {
        // Cleared after every test as well, so the static handle never carries from one test into
        // the next.
        EmotionDbHelper.database = null;
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    /** The launcher, the fight tab and its search bar. */
    private static SearchActivity openSearch() throws Exception {
        MainActivity main = Launcher.startMain();
        // showPage returns the fight page's view; tapping bg_search starts SearchActivity, which
        // next then takes from main's started intents.
        Launcher.showPage(main, R.id.btnFight).findViewById(R.id.bg_search).performClick();
        return open(SearchActivity.class, next(main, SearchActivity.class));
    }

    private static void search(SearchActivity search, String keyword) throws Exception {
        EditText edit = search.findViewById(R.id.et_search);
        edit.setText(keyword);
        // IME_ACTION_SEARCH acts as the keyboard's search key; settle(60) lets the results load.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(60);
    }

    private static ArrayList<View> withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the given text, ignoring case, so a
        // longer title also matches.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Taps the list card showing the text. */
    private static void tap(Activity activity, String text) {
        ((View) withText(activity, text).get(0).getParent()).performClick();
    }

    @Test
    public void theTopicPageOfTheSearchListsTopics() throws Exception {
        SearchActivity search = openSearch();
        search(search, "熊猫头");
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        // Tabs are addressed by SearchType ordinals, so the enum's order must match the tab order.
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(SearchType.TOPIC.ordinal()).select();
        settle(60);

        assertFalse(withText(search, "晒出你的熊猫头").isEmpty());
    }

    @Test
    public void aNewKeywordSearchedOnTheLastTabReachesTheTopicPage() throws Exception {
        SearchActivity search = openSearch();
        search(search, "证件照");
        TabLayout tabs = search.findViewById(R.id.tab_layout);
        tabs.getTabAt(SearchType.EMOTION_PACK.ordinal()).select();
        settle(60);
        // The second keyword is searched while the emotion-pack tab is selected; the topic page
        // must then show content for the new keyword and none for the earlier one.
        search(search, "熊猫头");
        tabs.getTabAt(SearchType.TEMPLATE.ordinal()).select();
        settle(60);
        tabs.getTabAt(SearchType.TOPIC.ordinal()).select();
        settle(60);

        assertFalse(withText(search, "晒出你的熊猫头").isEmpty());
        assertTrue(withText(search, "背景换成蓝色").isEmpty());
    }

    /** The screen's first input, typed into, and its make button tapped; the screen it opens. */
    private static Intent make(Activity activity, String text) throws Exception {
        // In each input row the second child is the EditText; the call fails if the rows are laid
        // out differently.
        ViewGroup inputs = activity.findViewById(R.id.inputs);
        ((EditText) ((ViewGroup) inputs.getChildAt(0)).getChildAt(1)).setText(text);
        activity.findViewById(R.id.make).performClick();
        // await polls until an activity has been started, and getNextStartedActivity then removes
        // it from the queue.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** How many pixels of the box [left, top, right, bottom] differ clearly between two pictures. */
    private static int changed(Bitmap made, Bitmap template, int[] box) {
        // A pixel counts when its summed absolute RGB difference is above 120, and alpha is
        // ignored. For example, (255,0,0) against (200,0,0) differs by 55 and is not counted,
        // while red against white differs by 510 and is. The box's right and bottom edges are
        // exclusive, and getPixel throws if either bitmap does not cover the box.
        int count = 0;
        for (int y = box[1]; y < box[3]; y++) {
            for (int x = box[0]; x < box[2]; x++) {
                int a = made.getPixel(x, y);
                int b = template.getPixel(x, y);
                count += Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                        + Math.abs(Color.blue(a) - Color.blue(b)) > 120 ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void aGifZbTemplateTypesTheTextOverItsFrames() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildService(WebFileService.class).create(); // the service MainActivity starts
        SearchActivity search = openSearch();
        search(search, "倒计时");
        tap(search, "高能动图：倒计时");
        CoolGifActivity gif = open(CoolGifActivity.class, next(search, CoolGifActivity.class));
        settle(60);
        // The template must have been downloaded into the "gif" directory and marked DONE by the
        // web file data source.
        File template = new File(gif.getDir("gif", 0), "zb_1.gif");
        assertTrue(template.length() > 0);
        assertEquals(WebFileStatus.DONE, WebFileLocalDataSource.getInstance(app())
                .findByDestUri(template.getAbsolutePath()).getStatus());

        File made = (File) make(gif, "小明").getSerializableExtra("file");
        GifUtil frames = new GifUtil();
        frames.decode(made.getAbsolutePath());
        GifUtil templateFrames = new GifUtil();
        templateFrames.decode(template.getAbsolutePath());
        // Counts, for each frame, the changed pixels in the box from x 20 to 220 and y 20 to 60;
        // frame i of the output is compared with frame i of the template.
        int[] typed = new int[frames.getFrameCount()];
        for (int i = 0; i < typed.length; i++) {
            typed[i] = changed(frames.getFrame(i), templateFrames.getFrame(i), new int[] {20, 20, 220, 60});
        }
        // The output keeps four frames.
        assertEquals(4, typed.length);
        assertTrue(0 < typed[0] && typed[0] < typed[3]); // the first character, then the whole name
    }

    /** A template whose two boxes both type the name: each box types into its own size. */
    @Test
    public void twoTypedBoxesEachTypeTheNameInTheirOwnBox() {
        Gson gson = new Gson();
        // The two frames share one name but have different boxes: the first is 100 px wide at
        // [0,0,100,40], the second 160 px wide at [0,100,160,160].
        TextInputModel model = new TextInputModel(app(), gson.fromJson("{\"name\": \"名字\", \"font\": -1, "
                + "\"color\": \"#FFFFFF\", \"effect\": 1, \"position\": [0, 0, 100, 40], \"duration\": [0, 2]}", Frame.class), 0);
        model.addFrame(gson.fromJson("{\"name\": \"名字\", \"font\": -1, \"color\": \"#FFEE00\", "
                + "\"effect\": 1, \"position\": [0, 100, 160, 160], \"duration\": [2, 4]}", Frame.class));
        VideoInputTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app()), R.layout.video_input_text, null, false);
        model.setBinding(binding);
        binding.editText.setText("小明");

        List<MakeModel> made = model.getMakeModels();
        // Four make models come back: the one at index 1 has the first box's width, and those at
        // indexes 2 and 3 have the second box's width. Index 0 is not checked.
        assertEquals(4, made.size());
        assertEquals(100, made.get(1).getBitmap().getWidth());
        assertEquals(160, made.get(2).getBitmap().getWidth());
        assertEquals(160, made.get(3).getBitmap().getWidth());
    }

    @Test
    public void aVideoZbTemplateShowsTheTypedTitle() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SearchActivity search = openSearch();
        search(search, "开场");
        tap(search, "视频模板：开场");
        Intent next = next(search, VideoActivity.class);
        // The templateId extra of 3 matches the zb_3.avi file that is read from the "video"
        // directory below.
        assertEquals(3L, next.getLongExtra("templateId", -1));
        VideoActivity video = open(VideoActivity.class, next);
        await(() -> video.findViewById(R.id.btn_play).isShown()); // downloaded and ready to play

        File made = new File(make(video, "开场啦").getStringExtra("videoPath"));
        Bitmap frame = frameOf(made, "target/zb-video.png");
        Bitmap templateFrame = frameOf(new File(video.getDir("video", 0), "zb_3.avi"), "target/zb-video-template.png");
        // More than 20 pixels in the corner box, from x 4 to 60 and y 4 to 20, must differ from
        // the template.
        assertTrue(changed(frame, templateFrame, new int[] {4, 4, 60, 20}) > 20);
    }

    /** The video's picture half a second in, written to the PNG. */
    private static Bitmap frameOf(File video, String png) throws Exception {
        // Needs ffmpeg on the PATH and requires exit code 0. -y overwrites the PNG, -ss 0.5 seeks
        // in, and -frames:v 1 writes a single frame under target/.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-ss", "0.5", "-i", video.getAbsolutePath(),
                "-frames:v", "1", png).inheritIO().start().waitFor());
        return BitmapFactory.decodeFile(png);
    }

    @Test
    public void aCoolPngIsMadeWithAPickedPicture() throws Exception {
        SearchActivity search = openSearch();
        search(search, "奖状");
        tap(search, "高能静图：奖状");
        CoolPngActivity png = open(CoolPngActivity.class, next(search, CoolPngActivity.class));
        // The second child of the second input row opens the picture chooser.
        ViewGroup inputs = png.findViewById(R.id.inputs);
        ((EditText) ((ViewGroup) inputs.getChildAt(0)).getChildAt(1)).setText("小明");
        ((ViewGroup) inputs.getChildAt(1)).getChildAt(1).performClick();

        // The gallery hands back its picture of the user.
        Uri picture = Uri.parse("content://media/external/images/media/1");
        // Lets the content resolver serve the red test picture for the gallery Uri.
        shadowOf(app().getContentResolver()).registerInputStream(picture, new FileInputStream(redPicture()));
        Intent chooser = shadowOf(png).getNextStartedActivity();
        // Feeds the chooser's result back to the screen as if the user had picked that Uri.
        shadowOf(png).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        png.findViewById(R.id.make).performClick();
        settle(60);

        Bitmap made = result(png);
        assertEquals(Color.RED, made.getPixel(120, 170)); // the middle of the picture's frame
    }
}
