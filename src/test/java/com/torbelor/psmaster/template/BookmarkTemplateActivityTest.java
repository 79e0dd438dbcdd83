/*
 * Checks the bookmark list screen against the backend. The app's own start-up sign-in stores a
 * ticket, and the test uses that ticket to bookmark templates 101 and 105 over plain HTTP, then
 * opens the screen and waits for both rows. openFirst taps the top row and returns the
 * TemplateActivity intent that the tap started, and template reads the template carried in that
 * intent. The test then hands back a result that lists that template as unbookmarked. It expects
 * the list to drop to one row, whose top entry is a different template.
 */
package com.torbelor.psmaster.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under the real application, which signs the device in on start.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTemplateActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        SoLoader.setInTestMode();
        // One backend instance serves every test in the class and is stopped in shutDown after
        // they have all run.
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    @Test
    public void bookmarksOpenTheirPageAndOnesUnbookmarkedThereLeaveTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device has an id; the app's start-up sign-in retries until it has one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "bookmark-device");
        final SharedPreferences login = app.getSharedPreferences("LoginManager", 0);
        // The ticket defaults to an empty string, so a non-empty value means sign-in has stored
        // one. The bookmark calls below send it in their ticket header.
        DiscoverTemplatePresenterTest.await(() -> login.getString("ticket", "").length() > 0);
        for (long id : new long[] {101, 105}) {
            // Each POST has an empty body, and its response is closed at once. Two ids make two
            // rows, so that removing one still leaves a row to open afterwards.
            new OkHttpClient().newCall(new Request.Builder()
                    .url(backend.baseUrl() + "template/template_recommend/" + id + "/favorite")
                    .header("ticket", login.getString("ticket", ""))
                    .post(RequestBody.create(null, new byte[0])).build()).execute().close();
        }

        BookmarkTemplateActivity activity = Robolectric.buildActivity(BookmarkTemplateActivity.class)
                .setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        final JalvitiaRecyclerViewAdapter adapter = (JalvitiaRecyclerViewAdapter) list.getAdapter();
        DiscoverTemplatePresenterTest.await(() -> adapter.size() == 2);

        Intent opened = openFirst(activity, list);
        long id = template(opened).recommendId();
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK,
                new Intent().putExtra("unBookmarkIds", new ArrayList<>(Arrays.asList(id))));
        assertEquals(1, adapter.size());
        assertNotEquals(id, template(openFirst(activity, list)).recommendId());
    }

    private static Intent openFirst(Activity activity, RecyclerView list) {
        // RecyclerView adds no child views until it is measured and laid out, so without these two
        // calls getChildAt(0) would be null.
        list.measure(720, 1280);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        // Running the main looper's pending work lets the click handling finish, so the started
        // activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(TemplateActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    private static DiscoverTemplate template(Intent intent) {
        return intent.getParcelableExtra("com.torbelor.psmaster.template.templateStarterKey");
    }
}
