/*
 * Opens the about screen against a local backend and checks the version label. It then taps
 * check-update and expects a chooser wrapping a market view intent for this app's package. A fake
 * store activity is registered for that intent, so it resolves. The update check runs
 * asynchronously, so the started activity is polled for.
 */
package com.torbelor.psmaster.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.example.backend.Backend;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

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
public class AboutUsActivityTest {
    /**
     * A fresh backend for each test: started in setUp, stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aNewerVersionOnTheServerSendsTheUserToTheMarket() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentManager.initialize(app);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The label reads 版本 followed by the version 1.0.
        assertEquals("版本 1.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());

        // A store app is installed to open the market link.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "com.example.store.Details";
        // Registered on the package manager's shadow, so the market intent resolves to the fake
        // store.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + app.getPackageName())), store);
        activity.findViewById(R.id.check_update_btn).performClick();
        Intent chooser = null;
        // Up to 100 rounds of 20 ms with looper idling, stopping at the first started activity.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }

        // The server's version is above this build's version code.
        Intent market = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
    }
}
