/*
 * Checks that the message screen lists the comments on the signed-in user's templates, resets the
 * stored comment count to zero, and closes when back is tapped. Before the screen opens, the test
 * wires the component graph into a PSMasterApplication so the login manager exists. It then logs
 * in as seed user 1 against the local backend, stores the returned ticket in the LoginManager
 * preferences and sets the comment count to 5. After setup, findList locates the list in the
 * window and a polling loop waits for it to show.
 */
package com.torbelor.psmaster.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.backend.Backend;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppConfig;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.MessageCountSp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageActivityTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Searches the view tree depth first in child order and returns the first CommentMessageView,
     * or null if there is none. A match is returned at once without looking at its own children.
     */
    private static CommentMessageView findList(View view) {
        if (view instanceof CommentMessageView) {
            return (CommentMessageView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CommentMessageView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theCommentsOnMyTemplatesAreListedAndTheirCountCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The rows show avatars with Fresco, which has no native code to load here.
        SoLoader.setInTestMode();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        ComponentManager.initialize(app);
        // The app's login manager puts the stored ticket on its requests; signed in as the seed's
        // template author, whose templates carry comments.
        ComponentManager.getInstance().getApplicationComponent()
                .injectPSMasterApplication(new PSMasterApplication());
        // toBlocking().single() waits for the one login reply on this thread, so the token is
        // ready before it is stored.
        String ticket = new ApiService(new AppConfig()).createService(LoginService.class)
                .login(1, "wx-seed-1", "token").toBlocking().single().token();
        new SharedPrefsWrapperFactory(app).create("LoginManager").putString("ticket", ticket);
        // A nonzero count before the screen opens lets the later check show that the screen set it
        // to 0.
        new MessageCountSp(app).setCommentCount(5);

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().visible().get();
        CommentMessageView list = findList(activity.getWindow().getDecorView());
        // findList gives null when no CommentMessageView is in the window, which this reports.
        assertNotNull(list);
        // Polls up to 100 times, 20 ms apart (about 2 s), draining the main looper each time until
        // the list is visible. The sleeps give the network reply time to arrive. On timeout the
        // loop ends quietly and the assertions below fail.
        for (int i = 0; i < 100 && list.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(list.isListEmpty());
        assertEquals(0, new MessageCountSp(app).getCommentCount());

        // A tap on 返回 reaches it past the tabs and closes the screen.
        Launcher.tapOnScreen(activity.getWindow().getDecorView(), activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }
}
