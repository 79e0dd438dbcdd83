package com.torbelor.psmaster.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.account.User;
import com.torbelor.psmaster.eventbus.MessageEvent;
import com.torbelor.psmaster.message.MessageActivity;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.sp.MessageCountSp;
import com.torbelor.psmaster.sp.UserSp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalFragmentTest {

    private static List<TextView> shownTexts(View view, List<TextView> into) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0) {
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static TextView shown(View root, String text) {
        for (TextView view : shownTexts(root, new ArrayList<TextView>())) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void theSavedUserAndMessageCountShowAndTheMessageRowOpensMessages() {
        Application app = RuntimeEnvironment.getApplication();
        SoLoader.setInTestMode();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build());
        new LoginSp(app).setLoggedIn(true);
        UserSp.getInstance(app).saveUser(User.create(7, "小明", "", 1));
        new MessageCountSp(app).setCommentCount(3);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalFragment fragment = new PersonalFragment();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = fragment.getView();

        assertNotNull(shown(root, "小明"));
        assertNotNull(shown(root, "3"));
        new MessageCountSp(app).clearCommentCount();
        EventBus.getDefault().post(new MessageEvent());
        assertNull(shown(root, "3"));

        // The row's word lies over the image that takes the tap.
        ((ViewGroup) shown(root, "消息").getParent()).getChildAt(0).performClick();
        assertEquals(MessageActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Request 1 is the settings screen, whose OK means the user logged out.
        fragment.onActivityResult(1, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown(root, "未登录"));
        assertNull(shown(root, "小明"));
    }
}
