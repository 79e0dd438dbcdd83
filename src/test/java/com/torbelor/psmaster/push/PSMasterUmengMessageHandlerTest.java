/*
 * Feeds two custom push messages to PSMasterUmengMessageHandler. It checks that each message's
 * count is stored in MessageCountSp under its kind, and that each message posts a MessageEvent.
 * The test instance is the subscriber and collects events only while the handler runs.
 */
package com.torbelor.psmaster.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.torbelor.psmaster.eventbus.MessageEvent;
import com.torbelor.psmaster.sp.MessageCountSp;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PSMasterUmengMessageHandlerTest {
    /**
     * Filled by onMessageEvent while registered.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void pushedCommentAndLikeCountsAreStoredAndAnnounced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        // The finally block unregisters even if the handler throws, so the default bus does not
        // keep this instance for later tests.
        try {
            PSMasterUmengMessageHandler handler = new PSMasterUmengMessageHandler();
            // custom names the kind; extra.count comes as the string "3" and is read back as the
            // int 3.
            handler.dealWithCustomMessage(app, new UMessage(
                    new JSONObject("{\"custom\":\"comment\",\"extra\":{\"count\":\"3\"}}")));
            handler.dealWithCustomMessage(app, new UMessage(
                    new JSONObject("{\"custom\":\"like\",\"extra\":{\"count\":\"2\"}}")));
        } finally {
            EventBus.getDefault().unregister(this);
        }

        MessageCountSp counts = new MessageCountSp(app);
        assertEquals(3, counts.getCommentCount());
        assertEquals(2, counts.getLikeCount());
        // One event for each of the two messages.
        assertEquals(2, events.size());
    }
}
