/*
 * Drives the comment screen end to end against the backend. The screen is opened on the second
 * comment of template 101, which has two replies. The test signs in through the app's start-up and
 * builds its own ITemplateService, whose interceptor adds the stored ticket to each request. It
 * uses that service to check on the server what the screen did: a like on the comment, a like on
 * one reply, and replies with text and a picked picture. like finds a row's like control by its
 * content description, and liked collects the ids of liked comments for those checks.
 */
package com.torbelor.psmaster.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.esafirm.imagepicker.model.Image;
import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.sp.LoginSp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs under the real application, which signs the device in on start. The comment screen as a
 * message opens it: the comment, its replies, likes and a reply with a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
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
    public void likesAndAReplyWithAPictureReachTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "comment-device");
        final SharedPreferences login = app.getSharedPreferences("LoginManager", 0);
        DiscoverTemplatePresenterTest.await(() -> login.getString("ticket", "").length() > 0);
        new LoginSp(app).setLoggedIn(true);
        new LoginSp(app).setMobile("13800000000");
        ApiService api = new ApiService(new AppConfig());
        // Each request through this service gets the ticket stored by the start-up sign-in, read
        // at request time.
        api.setInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("ticket", login.getString("ticket", "")).build()));
        ITemplateService service = api.createService(ITemplateService.class);
        // Index 1 is the second comment on template 101. The assertion below pins its reply count
        // at 2, and the adapter count of four depends on that.
        Comment parent = service.getTemplateComment(101, null).toBlocking().value().comments().get(1);
        assertEquals(2, parent.commentNumber());

        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class,
                CommentActivityStarter.getIntent(app, parent)).setup().get();
        RecyclerView list = activity.findViewById(R.id.comment_view);
        JalvitiaRecyclerViewAdapter adapter = (JalvitiaRecyclerViewAdapter) list.getAdapter();
        // The comment, the reply header and two replies.
        DiscoverTemplatePresenterTest.await(() -> adapter.size() == 4);

        list.measure(720, 4000);
        list.layout(0, 0, 720, 4000);
        // Child 0 is the comment itself and child 2 is the first reply, because child 1 is the
        // reply header. The wait then needs the comment to be liked in the template's list and
        // exactly one reply to be liked.
        like(list.getChildAt(0));
        like(list.getChildAt(2));
        DiscoverTemplatePresenterTest.await(() -> liked(service.getTemplateComment(101, null).toBlocking().value().comments())
                .contains(parent.id()) && liked(service.getChildComment(parent.id(), null).toBlocking().value().comments()).size() == 1);

        // An untouched reply cannot be sent or cleared; typing enables both.
        View send = activity.findViewById(R.id.send);
        assertFalse(send.isEnabled() || activity.findViewById(R.id.delete).isShown());
        ((EditText) activity.findViewById(R.id.edit)).setText("我也做了一张");
        assertTrue(send.isEnabled() && activity.findViewById(R.id.delete).isShown());
        // Line breaks are taken out as they come in, also two at the end.
        ((EditText) activity.findViewById(R.id.edit)).append("\n\n");
        assertEquals("我也做了一张", ((EditText) activity.findViewById(R.id.edit)).getText().toString());

        // A real 40 by 20 PNG is written to the cache directory so the reply has an actual file to
        // attach.
        File picture = new File(app.getCacheDir(), "reply.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the picker as if one image was chosen, namely the file just written, returned
        // under the selectedImages extra.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                "selectedImages", new ArrayList<>(Arrays.asList(new Image(1, "reply.png", picture.getPath(), true)))));
        send.performClick();
        // The new reply adds a fifth row. Idling the main looper then runs any work the screen
        // posted after the send.
        DiscoverTemplatePresenterTest.await(() -> adapter.size() == 5);
        shadowOf(Looper.getMainLooper()).idle();

        List<Comment> replies = service.getChildComment(parent.id(), null).toBlocking().value().comments();
        assertEquals(3, replies.size());
        // The new reply is accepted at either end of the three-reply list, so the check does not
        // depend on the server's order. A non-null content is expected along with the text.
        Comment mine = replies.get(0).text().equals("我也做了一张") ? replies.get(0) : replies.get(2);
        assertEquals("我也做了一张", mine.text());
        assertNotNull(mine.content());

        // A second reply counts on from the first in the reply header.
        ((EditText) activity.findViewById(R.id.edit)).setText("再来一条");
        send.performClick();
        DiscoverTemplatePresenterTest.await(() -> adapter.size() == 6);
        list.measure(720, 4000);
        list.layout(0, 0, 720, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> header = new ArrayList<>();
        // The parent started with 2 replies and two more were sent here, so 2 + 2 = 4 must appear
        // in exactly one view.
        list.findViewsWithText(header, "回复 4", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, header.size());
    }

    private static void like(View row) {
        ArrayList<View> found = new ArrayList<>();
        // Matches on content description, not visible text, and clicks the first match. A row
        // without that description makes get(0) throw IndexOutOfBoundsException.
        row.findViewsWithText(found, "赞", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    private static List<Long> liked(List<Comment> comments) {
        List<Long> ids = new ArrayList<>();
        // Keeps the input order and returns an empty list when no comment is liked.
        for (Comment c : comments) {
            if (c.liked()) {
                ids.add(c.id());
            }
        }
        return ids;
    }
}
