/*
 * Checks the settings screen against a local backend. Clearing the cache deletes a file in the
 * cache directory. Logging out clears the login flag, sets RESULT_OK and empties the stored
 * ticket. A real ticket from the backend's login service is stored in the LoginManager preferences
 * first. waitFor runs the main looper between the two clicks.
 */
package com.torbelor.psmaster.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.example.backend.Backend;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppConfig;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.LoginSp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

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
public class SettingActivityTest {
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

    /**
     * Up to 100 rounds of 20 ms, returning at the first true; on timeout it returns quietly, so
     * the assertions after it report the failure.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Idles at least once: ButterKnife takes the next click only after the main looper ran.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
        }
    }

    @Test
    public void clearingTheCacheEmptiesItAndLogoutSignsOut() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        ComponentManager.initialize(app);
        // The app's login manager puts the stored ticket on the app's requests; the server signs
        // out only a ticket it handed out.
        ComponentManager.getInstance().getApplicationComponent()
                .injectPSMasterApplication(new PSMasterApplication());
        // The preferences the ticket is written to and read back from at the end.
        final SharedPrefsWrapper loginPrefs = new SharedPrefsWrapperFactory(app).create("LoginManager");
        // Logs in against the backend, blocks for the single response, and stores its token as the
        // ticket.
        loginPrefs.putString("ticket", new ApiService(new AppConfig()).createService(LoginService.class)
                .login(1, "wx-seed-1", "token").toBlocking().single().token());
        new LoginSp(app).setLoggedIn(true);
        // A 300 KB file of zero bytes gives the cache something to clear.
        final File cached = new File(app.getCacheDir(), "cached.png");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }

        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.clear_data_btn).performClick();
        // The cache must be cleared, and the looper must have run, before the logout click is
        // taken.
        waitFor(() -> !cached.exists());
        activity.findViewById(R.id.log_out_btn).performClick();
        waitFor(() -> !new LoginSp(app).isLoggedIn());

        assertFalse(cached.exists());
        assertFalse(new LoginSp(app).isLoggedIn());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Logout leaves the ticket empty; getString returns "".
        assertEquals("", loginPrefs.getString("ticket"));
    }
}
