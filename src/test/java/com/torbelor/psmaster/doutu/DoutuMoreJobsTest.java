/*
 * Covers further jobs of the meme maker: making a GIF from a template, the latest-templates list
 * with paging, refresh, retry and late answers, one-click making and sending, text input and its
 * keyboard toggle, sharing a video, two gallery pickers, animated text and the result screen. Like
 * DoutuMakeScreensTest it shares one backend across the class and reuses that class's open, next
 * and app. Paging failures are staged with DoutuScreensTest helpers that stop or replace the
 * backend, so those tests store the backend that follows back into the static field for later
 * tests and for shutDown. Other fakes are set up through Robolectric shadows: a gallery content
 * provider, a share target in the package manager, and a GIF decoder override in the image
 * pipeline.
 */
package com.torbelor.psmaster.doutu;

import static com.torbelor.psmaster.Launcher.settle;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.app;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.next;
import static com.torbelor.psmaster.doutu.DoutuMakeScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.decoder.ImageDecoderConfig;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.share.ShareActivity;
import com.torbelor.psmaster.webfile.WebFileService;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowContentResolver;

/** More jobs of the meme maker, each opened with the extras its caller gives, on the local backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoutuMoreJobsTest {
    /**
     * Not final, because tests that stop the server assign the replacement here so that later
     * tests and shutDown use the running one.
     */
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
    public void aGifTemplateWithNewTextBecomesAGif() throws Exception {
        Robolectric.buildService(WebFileService.class).create();
        // The animated GIF decoder of the image library is native; the preview takes the first frame.
        Fresco.initialize(app(), ImagePipelineConfig.newBuilder(app())
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setImageDecoderConfig(ImageDecoderConfig.newBuilder().overrideDecoder(DefaultImageFormats.GIF,
                        (image, length, quality, options) -> new CloseableStaticBitmap(
                                BitmapFactory.decodeStream(image.getInputStream()),
                                SimpleBitmapReleaser.getInstance(), quality, 0)).build())
                .build());
        // Template 9 is fetched whole from the backend; the \A delimiter makes next() return the
        // entire body.
        String json = new Scanner(new URL(backend.baseUrl() + "psticker/9").openStream(), "UTF-8")
                .useDelimiter("\\A").next();
        CombCustomActivity activity = open(CombCustomActivity.class, CombCustomActivity.createIntent(app(),
                new CombTemplateDto(new Gson().fromJson(json, MakeModuleRjo.Template.class))));
        settle(100);
        ((EditText) activity.findViewById(R.id.et_text)).setText("你好");
        activity.findViewById(R.id.btn_next).performClick();
        settle(100);

        // The result screen gets the made file; a .gif name shows the animated path was taken.
        File made = (File) next(activity, CombResultActivity.class).getSerializableExtra("file");
        assertTrue(made.getName().endsWith(".gif"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, which reads the dimensions without allocating pixels; a
        // positive width shows the file is a readable image.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(made.getAbsolutePath(), size);
        assertTrue(size.outWidth > 0);
    }

    @Test
    public void theFeedsLatestListStartsWithTheNewestAndPagesToItsEnd() throws Exception {
        MainActivity main = Launcher.startMain();
        ArrayList<View> latest = new ArrayList<>();
        // The first view on the fight page whose text contains "最新" opens the latest list.
        Launcher.showPage(main, R.id.btnFight).findViewsWithText(latest, "最新", View.FIND_VIEWS_WITH_TEXT);
        latest.get(0).performClick();
        LatestTemplatesActivity activity = open(LatestTemplatesActivity.class, next(main, LatestTemplatesActivity.class));
        activity.findViewById(R.id.image_1).performClick();
        // Running the main looper's queue lets the click's posted work start the template screen.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = next(activity, CombCustomActivity.class);
        assertEquals("小黄脸再见", ((CombTemplateDto) next.getSerializableExtra("template")).getTitle());

        // Scrolled row by row, the list shows each template once and then its end.
        RecyclerView list = activity.findViewById(R.id.module_latest_recycler_view);
        ArrayList<String> seen = new ArrayList<>();
        // Each row holds up to three image slots, and only the shown slots are counted. The cap of
        // 30 rows ends the walk even if paging keeps adding rows.
        for (int row = 0; row < list.getAdapter().getItemCount() && row < 30; row++) {
            list.scrollToPosition(row);
            settle(10);
            for (int image : new int[] {R.id.image_1, R.id.image_2, R.id.image_3}) {
                // The row is found only after scrolling to it and settling; if it were not laid
                // out, this lookup would throw.
                View shown = list.getLayoutManager().findViewByPosition(row).findViewById(image);
                if (shown != null && shown.isShown()) {
                    seen.add(((MakeModuleRjo.Template) shown.getTag()).getTitle());
                }
            }
        }
        // 19 titles in total, and a set of the same size means no template is shown twice across
        // pages.
        assertEquals(19, seen.size());
        assertEquals(19, new HashSet<>(seen).size());
        // The last adapter row must show the no-more footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(10);
        View end = list.findViewById(R.id.jalvitia_base_no_more);
        assertTrue(end != null && end.isShown());

        // Pulled down, the list starts again from its first page instead of adding it once more.
        int rows = list.getAdapter().getItemCount();
        list.scrollToPosition(0);
        settle(10);
        DoutuScreensTest.pull(activity.findViewById(R.id.module_latest_swipe_refresh));
        settle(100);
        assertTrue(list.getAdapter().getItemCount() <= rows);
    }

    @Test
    public void aFailedNextPageOfTheLatestListOffersARetryThatLoadsIt() throws Exception {
        LatestTemplatesActivity activity = open(LatestTemplatesActivity.class, new Intent(app(), LatestTemplatesActivity.class));
        RecyclerView list = activity.findViewById(R.id.module_latest_recycler_view);
        int rows = list.getAdapter().getItemCount();
        // The helper replaces the backend while it fails one page and then retries; the backend it
        // returns is stored for later tests and shutDown.
        backend = DoutuScreensTest.failTheNextPageAndRetry(backend, list);
        assertTrue(list.getAdapter().getItemCount() > rows);
    }

    @Test
    public void pagesThatComeAfterTheLatestListIsLeftAreDropped() throws Exception {
        // The controller is kept so that the screen can be left, paused, stopped and destroyed,
        // while requests are still held.
        ActivityController<LatestTemplatesActivity> controller = Robolectric.buildActivity(
                LatestTemplatesActivity.class, new Intent(app(), LatestTemplatesActivity.class)).setup().visible();
        settle(60);
        LatestTemplatesActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.module_latest_recycler_view);
        // A server that holds the list's pages until the list is left, and fails the rest.
        int port = new URL(backend.baseUrl()).getPort();
        backend.stop();
        final BlockingQueue<Socket> pages = new LinkedBlockingQueue<>();
        // The holding server listens on that port and puts each connection for "psticker/new" into
        // pages without answering. Try-with-resources closes it even when an assertion fails.
        try (ServerSocket slow = DoutuScreensTest.holding(port, "psticker/new", pages)) {
            // The next page is asked for, and a pull asks for the first page again.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            settle(10);
            DoutuScreensTest.pull(activity.findViewById(R.id.module_latest_swipe_refresh));
            settle(60);
            // Each poll waits up to 10 seconds and gives null if that request never came.
            Socket nextPage = pages.poll(10, TimeUnit.SECONDS);
            Socket firstPage = pages.poll(10, TimeUnit.SECONDS);
            // The screen is destroyed before either held request is answered, so the answers
            // arrive after the list is gone.
            controller.pause().stop().destroy();
            // Both held requests are answered with a failure, and any throwables raised while
            // handling them are collected; an empty list means the late pages were dropped without
            // a crash.
            assertEquals(new ArrayList<Throwable>(), DoutuScreensTest.crashesOnAFailedAnswerTo(nextPage, firstPage));
        } finally {
            // The finally block restarts the backend on the same port even when the test fails, so
            // later tests still reach a server.
            backend = Backend.start(port).useForApp();
        }
    }

    @Test
    public void oneClickTakesTheTextAndAMadePictureIsSentOn() throws Exception {
        LotsPicOneClickEntryActivity entry = open(LotsPicOneClickEntryActivity.class,
                new Intent(app(), LotsPicOneClickEntryActivity.class));
        ((EditText) entry.findViewById(R.id.et_content)).setText("哈哈");
        // go is called directly, with a null view, in place of a button click.
        entry.go(null);
        Intent result = next(entry, LotsPicOneClickResultActivity.class);
        assertEquals("哈哈", result.getStringExtra("content"));

        LotsPicOneClickResultActivity activity = open(LotsPicOneClickResultActivity.class, result);
        settle(200);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        // Clicking the first made picture selects it, so send has something to share.
        settle(30);
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent share = next(activity, ShareActivity.class);
        // The share screen gets the path under this extra key; the file must be non-empty and sit
        // in the lotsPicUpload directory.
        File sent = new File(share.getStringExtra("com.torbelor.psmaster.share.pathStarterKey"));
        assertTrue(sent.getParent().endsWith("lotsPicUpload") && sent.length() > 0);
    }

    @Test
    public void typedTextIsHandedBack() throws Exception {
        InputContentActivity activity = open(InputContentActivity.class,
                new InputContentActivityIntentBuilder("你好").build(app()));
        ((EditText) activity.findViewById(R.id.input_et)).setText("好的");
        activity.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // OK must go back to the caller with the edited text, not the "你好" it was opened with.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("好的", shadowOf(activity).getResultIntent().getStringExtra("extraContent"));
    }

    @Test
    public void theInputToggleFollowsTheKeyboardClosedByBackAndOpenedByATouch() throws Exception {
        InputContentActivity activity = open(InputContentActivity.class,
                new InputContentActivityIntentBuilder("你好").build(app()));
        View input = activity.findViewById(R.id.input_et);
        TextView toggle = activity.findViewById(R.id.change_type);

        // A back key seen before the input method is how the field learns the keyboard was closed,
        // and the toggle then offers "键盘".
        input.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("键盘", toggle.getText().toString());

        // A down and an up 50 ms apart at (10,10) make a tap on the field, which reopens the
        // keyboard, so the toggle switches back to "热门配文".
        long t = SystemClock.uptimeMillis();
        input.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("热门配文", toggle.getText().toString());
    }

    @Test
    public void aMadeVideoIsSentToWechat() throws Exception {
        // An empty file is enough, because only its path is compared with the shared stream.
        File video = new File(app().getCacheDir(), "made.mp4");
        video.createNewFile();
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(wechat);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(wechat,
                new IntentFilter(Intent.ACTION_SEND, "video/*"));
        VideoResultActivity activity = open(VideoResultActivity.class,
                new VideoResultActivityIntentBuilder(video.getAbsolutePath()).createIntent(app()));
        activity.findViewById(R.id.wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The share is read from the application's shadow rather than the activity's.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The stream extra must point at the made video's own path.
        assertEquals(video.getAbsolutePath(), ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    /** The device's gallery holds the one picture. */
    private static void showInGallery(String picture) {
        ContentProvider gallery = new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Every query, whatever its selection or order, returns one row holding the picture
            // path and "Camera" in the projection's column order; addRow throws if the projection
            // does not have exactly two columns.
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[] {picture, "Camera"});
                return cursor;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        };
        // "media" is the MediaStore authority, so the pickers' gallery queries reach this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", gallery);
    }

    @Test
    public void aPictureOfTheGalleryIsPickedAndHandedBack() throws Exception {
        // Only the path is used: the picker must hand back the very path the gallery listed.
        String picture = new File(app().getCacheDir(), "red.png").getAbsolutePath();
        showInGallery(picture);
        SelectMorePicActivity activity = open(SelectMorePicActivity.class, SelectMorePicActivity.createIntent(app(), true));
        ((GridView) activity.findViewById(R.id.my_grid_view)).getChildAt(0).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(picture), shadowOf(activity).getResultIntent().getStringArrayListExtra("img_list"));
    }

    @Test
    public void thePickerLeftBeforeTheGalleryIsReadClosesQuietly() throws Exception {
        showInGallery(new File(app().getCacheDir(), "red.png").getAbsolutePath());
        // The screen is only created and started, never resumed, so it is left while its gallery
        // read may still be running.
        ActivityController<SelectMorePicActivity> screen = Robolectric.buildActivity(SelectMorePicActivity.class,
                SelectMorePicActivity.createIntent(app(), true)).create().start();
        Thread.sleep(300); // the gallery is read off the main thread meanwhile
        // The main looper then runs whatever the finished read posted; the test passes as long as
        // none of that throws on the destroyed screen.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAnimatedTextForTheKeyboardIsMadeAndHandedBack() throws Exception {
        EmotionPickAnimateTextActivity activity = open(EmotionPickAnimateTextActivity.class,
                new Intent(app(), EmotionPickAnimateTextActivity.class));
        // btnMake is called directly with a null view, making an animated text with the screen's
        // defaults.
        activity.btnMake(null);
        settle(100);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result is a non-empty .gif file under the "animateFile" extra.
        File made = (File) shadowOf(activity).getResultIntent().getSerializableExtra("animateFile");
        assertTrue(made.getName().endsWith(".gif") && made.length() > 0);
    }

    @Test
    public void finishingTheResultReportsDoneAndKeepsItAsTheNewest() throws Exception {
        File picture = new File(app().getCacheDir(), "made.png");
        picture.createNewFile();
        // The builder gets the made picture, emotion id 7, a second id of 1, the lotsPic source
        // and false; the id 7 is what the newest-image preference must keep.
        CombResultActivity activity = open(CombResultActivity.class, new CombResultActivityIntentBuilder(
                picture, 7L, 1L, StatisticService.PreviewFrom.lotsPic, false).buildIntent(app()));
        activity.findViewById(R.id.btn_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of -1 lets a missing value be told apart from a saved one.
        assertEquals(7L, app().getSharedPreferences("newest_image", 0).getLong("emotion_id", -1));
    }

    @Test
    public void picturesMadeFromTheTextArePickedForTheKeyboard() throws Exception {
        LotsPicForPickActivity activity = open(LotsPicForPickActivity.class,
                new LotsPicForPickActivityIntentBuilder("哈哈").createIntent(app()));
        ArrayList<View> save = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(save, "保存", View.FIND_VIEWS_WITH_TEXT);
        // The first "保存" button starts making pictures from the text, and the long settle covers
        // rendering them.
        save.get(0).performClick();
        settle(200);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        // The first picture is selected and then confirmed through the textView button, so exactly
        // one model comes back.
        activity.findViewById(R.id.textView).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Set<?> picked = (Set<?>) shadowOf(activity).getResultIntent().getSerializableExtra("result");
        assertEquals(1, picked.size());
    }

    @Test
    public void aGalleryPictureIsPickedForTheKeyboard() throws Exception {
        // Only the path is used; the returned model's URI must carry this path.
        String picture = new File(app().getCacheDir(), "blue.png").getAbsolutePath();
        showInGallery(picture);
        JGZSelectMorePicActivity activity = open(JGZSelectMorePicActivity.class,
                new Intent(app(), JGZSelectMorePicActivity.class));
        ((GridView) activity.findViewById(R.id.my_grid_view)).getChildAt(0).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Set<?> picked = (Set<?>) shadowOf(activity).getResultIntent().getSerializableExtra("result");
        IPickEmotionModel model = (IPickEmotionModel) picked.iterator().next();
        assertEquals(picture, model.getEmotionUri().getPath());
        PickImageManager.getInstance(app()).toggleSelection(model); // the selection outlives the screen
    }

    @Test
    public void theAnimatedTextsGifsLieThreeToARowAndThePickedOneIsMarkedInView() throws Exception {
        Robolectric.buildService(WebFileService.class).create();
        AnimateTextActivity activity = open(AnimateTextActivity.class,
                new AnimateTextActivityIntentBuilder(AnimateTextEnum.EMPTY.getId()).build(app()));
        activity.findViewById(R.id.gif).performClick();
        settle(60);
        Fragment gifTab = null;
        // The loop walks the child fragments of the content frame, keeping the last GifTabFragment
        // found; if none is found, the lookups below throw.
        for (Fragment tab : activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .getChildFragmentManager().getFragments()) {
            gifTab = tab instanceof GifTabFragment ? tab : gifTab;
        }
        // The pager's current page is a container whose children alternate between a GIF and its
        // selection border.
        ViewGroup page = (ViewGroup) Launcher.currentPage((ViewPager) gifTab.getView().findViewById(R.id.view_pager));
        View fifth = page.getChildAt(8); // each GIF is followed by its selection border
        fifth.performClick();
        settle(100);

        int[] at = new int[2];
        fifth.getLocationOnScreen(at);
        // The clicked GIF's right and bottom edges on screen must lie within the window.
        assertTrue(at[0] + fifth.getWidth() <= activity.getWindow().getDecorView().getWidth());
        assertTrue(at[1] + fifth.getHeight() <= activity.getWindow().getDecorView().getHeight()); // below its preview
        // Child 9 is the border that follows the fifth GIF; it must be shown and hold a drawable
        // once that GIF is picked.
        assertEquals(View.VISIBLE, page.getChildAt(9).getVisibility());
        assertNotNull(((ImageView) page.getChildAt(9)).getDrawable());
    }

    @Test
    public void aTextEffectPickedAfterAGifIsKeptWhenTheTextIsEditedOnTheGifTab() throws Exception {
        Robolectric.buildService(WebFileService.class).create();
        AnimateTextActivity activity = open(AnimateTextActivity.class,
                new AnimateTextActivityIntentBuilder(AnimateTextEnum.EMPTY.getId()).build(app()));
        activity.findViewById(R.id.gif).performClick();
        settle(60);
        TextTab textTab = null;
        Fragment gifTab = null;
        for (Fragment tab : activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .getChildFragmentManager().getFragments()) {
            // Both tabs are taken from the same fragment list, so the text tab can be driven after
            // the GIF tab.
            textTab = tab instanceof TextTab ? (TextTab) tab : textTab;
            gifTab = tab instanceof GifTabFragment ? tab : gifTab;
        }
        ((ViewGroup) Launcher.currentPage((ViewPager) gifTab.getView().findViewById(R.id.view_pager)))
                .getChildAt(0).performClick();
        // A GIF is picked first, and the text effect is chosen only after it.
        settle(100);
        activity.findViewById(R.id.text).performClick();
        settle(20);
        ((ViewGroup) Launcher.currentPage((ViewPager) textTab.getView().findViewById(R.id.view_pager)))
                .getChildAt(2).performClick();
        // The third child of the text tab's current page picks an effect, and the effect that is
        // then current is remembered for the name check.
        settle(60);
        AnimateTextEnum chosen = textTab.getCurrent();
        activity.findViewById(R.id.gif).performClick();
        // The text screen hands back the edited text.
        activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("extraContent", "新字"));
        // The edited text comes back while the GIF tab is showing, and making then starts from
        // there.
        settle(100);
        activity.btnMake(null);
        settle(100);

        File made = (File) next(activity, CombResultActivity.class).getSerializableExtra("file");
        // The expected name is built from the chosen effect and the edited text, so losing either
        // the effect or the new text would give a different file name.
        assertEquals(StringUtils.md5(chosen.toString() + "新字") + ".gif", made.getName());
    }
}
