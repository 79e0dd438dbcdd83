/*
 * Posts a picture board request through the upload form, with one picture before and one after,
 * and finds it in the board's list from the server. The test then stops the server, posts again,
 * and expects an error toast with the form still open and its loading dialog hidden. post fills
 * the text, picks both pictures through faked picker replies, presses next and answers the screen
 * it starts. The test first waits for the application's own sign-in to store a ticket.
 */
package com.torbelor.psmaster.pbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.esafirm.imagepicker.model.Image;
import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.IPBBSService;
import com.torbelor.model.ps.PBBSContent;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.psmaster.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under the real application, which signs the device in on start. A request for the picture
 * board, with a picture before and after, is posted from its form.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {
    /**
     * Static and started once for the class; the test itself stops it so that the second post
     * fails.
     */
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        SoLoader.setInTestMode();
        backend = Backend.start(0).useForApp();
    }

    @Test
    public void aRequestReachesTheBoardAndOneThatCannotBeSentKeepsTheForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "upload-device");
        SharedPreferences login = app.getSharedPreferences("LoginManager", 0);
        // Waits until the application's sign-in has stored a nonempty ticket in the LoginManager
        // preferences, before any screen posts.
        DiscoverTemplatePresenterTest.await(() -> login.getString("ticket", "").length() > 0);

        UploadActivity first = Robolectric.buildActivity(UploadActivity.class).setup().get();
        post(first, "帮我把天空P成晚霞");
        DiscoverTemplatePresenterTest.await(first::isFinishing);
        // posted stays null if no entry has this title, which makes the size checks below throw;
        // if titles repeat, the last match wins.
        PBBSContent posted = null;
        for (PBBSContent c : new ApiService(new AppConfig()).createService(IPBBSService.class)
                .getPaymentContent(null).toBlocking().first().getContents()) {
            if (c.getTitle().equals("帮我把天空P成晚霞")) {
                posted = c;
            }
        }
        assertEquals(1, posted.getBeforeEmotions().size());
        assertEquals(1, posted.getAfterEmotions().size());

        // Without a server the post fails: the form stays open with its text and says so.
        backend.stop();
        UploadActivity second = Robolectric.buildActivity(UploadActivity.class).setup().get();
        post(second, "再P一张");
        // The null check covers the time before any toast exists; the wait ends once a toast
        // beginning with 出错了 has shown.
        DiscoverTemplatePresenterTest.await(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("出错了"));
        assertFalse(second.isFinishing());
        // After the failure the loading dialog must be hidden again, while the form stays open.
        assertFalse(second.findViewById(R.id.loadingDialog).isShown());
    }

    /**
     * Answers the screen that next starts for a result with RESULT_OK and beMaster false. In the
     * first run, that reply leads on to the post that finishes the form.
     */
    private static void post(UploadActivity activity, String text) throws Exception {
        ((EditText) activity.findViewById(R.id.edit)).setText(text);
        pick(activity, R.id.pre_pic_1, "before.png");
        pick(activity, R.id.after_pic_1, "after.png");
        activity.findViewById(R.id.btnNext).performClick();
        // getNextStartedActivityForResult takes the latest activity started for a result, and
        // receiveResult delivers the reply to the form with that start's request code.
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("beMaster", false));
    }

    /**
     * Writes a 40x20 PNG into the cache, taps the slot, and replies to the picker with a
     * selectedImages list holding one Image for that file.
     */
    private static void pick(UploadActivity activity, int slot, String name) throws Exception {
        File picture = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(slot).performClick();
        // Idles so the picker launched by the tap has been recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                "selectedImages", new ArrayList<>(Arrays.asList(new Image(1, name, picture.getPath(), true)))));
    }
}
