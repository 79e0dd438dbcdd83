/*
 * Drives the profile page of the main screen under Robolectric, against a local backend, from
 * signed-out to signed-in. The shown and shownTexts helpers find a visible, non-empty TextView by
 * its exact text anywhere in the page's view tree, and the test uses them both to check what is on
 * screen and to reach rows to tap. Signing in is simulated by writing the login flag and the user
 * to shared preferences before the login screen's result is handed back. The message badge follows
 * the count in MessageCountSp once a MessageEvent is posted.
 */
package com.torbelor.psmaster.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.account.User;
import com.torbelor.psmaster.Launcher;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.eventbus.MessageEvent;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.message.MessageActivity;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.sp.MessageCountSp;
import com.torbelor.psmaster.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {
    /**
     * One backend serves every test in the class; boot starts it and shutDown stops it.
     */
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        SoLoader.setInTestMode();
        // The backend is started once and set as the app's server before any activity is built.
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    /**
     * Depth-first walk that adds, in tree order, every TextView that is shown and holds at least
     * one character, and returns into so a caller can pass a fresh list. Because isShown needs the
     * view and each ancestor to be visible, text inside a hidden container is skipped.
     */
    private static List<TextView> shownTexts(View view, List<TextView> into) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            into.add((TextView) view);
        }
        // Children are walked whether or not the group itself was added.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Returns the first shown TextView, in tree order, whose whole text equals text, or null if
     * there is none. The match is exact, so "3" does not match "13".
     */
    public static TextView shown(View root, String text) {
        for (TextView view : shownTexts(root, new ArrayList<TextView>())) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void signingInShowsTheUserEditProfileAndTheMessageRowThatOpensMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The comment count is stored before the main screen starts, so the signed-in page should
        // show 3.
        new MessageCountSp(app).setCommentCount(3);
        MainActivity main = Launcher.startMain();
        View root = Launcher.showPage(main, R.id.btnProfile);
        // While signed out, the edit-profile entry is not on the page.
        assertNull(shown(root, "编辑资料"));

        // Signing in comes back OK with the user saved.
        shown(root, "登录").performClick();
        // The tap on 登录 must have started LoginActivity for a result; login keeps that request so
        // it can be answered below.
        IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The flag and the user are written before the result arrives, so the page finds them when
        // it reacts to RESULT_OK.
        new LoginSp(app).setLoggedIn(true);
        UserSp.getInstance(app).saveUser(User.create(7, "小明", "", 1));
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        Launcher.settle(5);

        assertNotNull(shown(root, "小明"));
        assertNull(shown(root, "登录"));
        // The badge shows the stored comment count of 3.
        assertNotNull(shown(root, "3"));
        // Clearing the stored count does not change the badge by itself; the posted MessageEvent
        // does. The badge is checked straight after the post, with no looper idling in between.
        new MessageCountSp(app).clearCommentCount();
        EventBus.getDefault().post(new MessageEvent());
        assertNull(shown(root, "3"));

        ((View) shown(root, "编辑资料").getParent()).performClick();
        assertEquals(EditProfileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The row's word lies over the image that takes the tap.
        View messages = (View) shown(root, "消息").getParent();
        // A down and an up at (20, 20) inside the row, rather than performClick, so the touch
        // reaches whichever child lies under that point, as it would on a device.
        messages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        messages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 20, 0));
        Launcher.settle(5);
        assertEquals(MessageActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
