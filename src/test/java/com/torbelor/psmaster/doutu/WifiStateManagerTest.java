/*
 * Registers the test on the default EventBus to collect WifiStateManager's ReloadImage and
 * OnNetReConnection events. It then sends CONNECTIVITY_ACTION broadcasts while the
 * ConnectivityManager shadow reports Wi-Fi down and then up. A broadcast while Wi-Fi is down must
 * post nothing; one after Wi-Fi comes up must post ReloadImage and then OnNetReConnection, in that
 * order.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiStateManagerTest {
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(WifiStateManager.OnNetReConnection event) {
        events.add(event);
    }

    @Subscribe
    public void on(WifiStateManager.ReloadImage event) {
        events.add(event);
    }

    @Test
    public void comingBackOnWifiPostsReconnectionAndReload() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiDown = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // No active network plus a disconnected Wi-Fi entry is the starting state the manager
        // sees.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiDown);
        EventBus.getDefault().register(this);
        try {
            WifiStateManager manager = WifiStateManager.getInstance(app);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Broadcast receivers run on the main looper, so it is idled before the events are
            // counted.
            ShadowLooper.idleMainLooper();
            assertEquals(0, events.size());

            NetworkInfo wifiUp = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            shadowOf(cm).setActiveNetworkInfo(wifiUp);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();

            assertTrue(manager.isWifiConnected());
            assertEquals(2, events.size());
            assertTrue(events.get(0) instanceof WifiStateManager.ReloadImage);
            assertTrue(events.get(1) instanceof WifiStateManager.OnNetReConnection);
        } finally {
            // Unregistering in finally keeps this instance off the shared default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
