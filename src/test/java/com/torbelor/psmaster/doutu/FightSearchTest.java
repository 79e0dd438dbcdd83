package com.torbelor.psmaster.doutu;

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
import android.graphics.Color;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.webfile.WebFileService;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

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

    /** The launcher, the fight tab and its search bar. */
    private static SearchActivity openSearch() throws Exception {
        MainActivity main = Launcher.startMain();
        Launcher.showPage(main, R.id.btnFight).findViewById(R.id.bg_search).performClick();
        return open(SearchActivity.class, next(main, SearchActivity.class));
    }

    private static void search(SearchActivity search, String keyword) throws Exception {
        EditText edit = search.findViewById(R.id.et_search);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(60);
    }

    private static ArrayList<View> withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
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
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(SearchType.TOPIC.ordinal()).select();
        settle(60);

        assertFalse(withText(search, "晒出你的熊猫头").isEmpty());
    }

    @Test
    public void gifAndVideoZbTemplatesOpenTheirScreens() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildService(WebFileService.class).create(); // the service MainActivity starts
        SearchActivity search = openSearch();
        search(search, "倒计时");
        tap(search, "高能动图：倒计时");
        CoolGifActivity gif = open(CoolGifActivity.class, next(search, CoolGifActivity.class));
        settle(60);
        File template = new File(gif.getDir("gif", 0), "zb_1.gif");
        assertTrue(template.length() > 0);
        assertEquals(WebFileStatus.DONE, WebFileLocalDataSource.getInstance(app())
                .findByDestUri(template.getAbsolutePath()).getStatus());

        search(search, "开场");
        tap(search, "视频模板：开场");
        Intent video = next(search, VideoActivity.class);
        assertEquals(3L, video.getLongExtra("templateId", -1));
        assertFalse(withText(open(VideoActivity.class, video), "标题").isEmpty()); // its text input
    }

    @Test
    public void aCoolPngIsMadeWithAPickedPicture() throws Exception {
        SearchActivity search = openSearch();
        search(search, "奖状");
        tap(search, "高能静图：奖状");
        CoolPngActivity png = open(CoolPngActivity.class, next(search, CoolPngActivity.class));
        ViewGroup inputs = png.findViewById(R.id.inputs);
        ((EditText) ((ViewGroup) inputs.getChildAt(0)).getChildAt(1)).setText("小明");
        ((ViewGroup) inputs.getChildAt(1)).getChildAt(1).performClick();

        // The gallery hands back its picture of the user.
        Uri picture = Uri.parse("content://media/external/images/media/1");
        shadowOf(app().getContentResolver()).registerInputStream(picture, new FileInputStream(redPicture()));
        Intent chooser = shadowOf(png).getNextStartedActivity();
        shadowOf(png).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        png.findViewById(R.id.make).performClick();
        settle(60);

        Bitmap made = result(png);
        assertEquals(Color.RED, made.getPixel(120, 170)); // the middle of the picture's frame
    }
}
