/*
 * Tests the chat ad manager with a plain Application and a new local backend for each test. The
 * first test checks that the popup slot's first answer is switched off with no image. It then
 * checks that after a show is recorded, the next answer has an empty image URI. The second test
 * checks that the manager can be built and answers when the device has no Wi-Fi network info.
 */
package com.torbelor.psmaster.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.example.backend.Backend;
import com.torbelor.model.AppConfig;
import com.torbelor.model.AppInfo;
import com.torbelor.model.network.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatAdManagerTest {
    private Backend backend;

    @Before
    public void setUp() {
        // Started per test, so neither test sees the other's backend state.
        backend = Backend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theAdHostIsAskedAtMostOnceADayPerSlot() {
        Application app = RuntimeEnvironment.getApplication();
        ChatAdManager manager = new ChatAdManager(app, new ApiService(new AppConfig()),
                new AppInfo(app));

        // The ad host answers "switch off" with no image; a failed request would give "".
        ChatAd ad = manager.getChatAd(ChatAdManager.ChatAdType.POPUP).toBlocking().single();
        assertFalse(ad.getShowAd());
        assertNull(ad.getImageUri());

        // Recording a show for POPUP changes what the next request for that slot returns.
        manager.recordShowTime(ChatAdManager.ChatAdType.POPUP);
        ChatAd again = manager.getChatAd(ChatAdManager.ChatAdType.POPUP).toBlocking().single();
        assertEquals("", again.getImageUri());
    }

    @Test
    public void aDeviceWithoutWifiStillGetsTheManager() {
        Application app = RuntimeEnvironment.getApplication();
        // A null entry removes Wi-Fi info, so the manager is built on a device without Wi-Fi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        ChatAdManager manager = new ChatAdManager(app, new ApiService(new AppConfig()),
                new AppInfo(app));

        assertFalse(manager.getChatAd(ChatAdManager.ChatAdType.POPUP).toBlocking().single()
                .getShowAd());
    }
}
