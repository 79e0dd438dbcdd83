/*
 * Checks that LoginManager signs in against a local test backend and that the ticket it gets is
 * sent on later requests. setUp starts the backend with Backend.start(0).useForApp() before each
 * test, and tearDown stops it after each test. The test builds one ApiService, hands it to
 * LoginManager, waits for login, and then sends a logout through that same ApiService.
 */
package com.torbelor.model.login;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.example.backend.Backend;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppConfig;
import com.torbelor.model.AppInfo;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginManagerTest {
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
    public void waitingForLoginSignsInAndLaterRequestsCarryTheTicket() {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID is stored before LoginManager is built, so any code that reads it
        // during login gets this value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // Both LoginManager and the later logout use this one ApiService instance, and the
        // assertion depends on that: the ticket must be attached by the shared instance.
        ApiService apiService = new ApiService(new AppConfig());
        LoginManager loginManager = new LoginManager(app, apiService, new AppInfo(app),
                new SharedPrefsWrapperFactory(app));

        // BlockingObservable.subscribe() with no arguments blocks until the login stream ends and
        // rethrows any error, so a failed login fails the test here.
        loginManager.waitForLogin(true).toBlocking().subscribe();

        // Signing out only works for a request that carries a ticket the server handed out.
        JalvitiaResponse response = apiService.createService(LoginService.class).logout("")
                .toBlocking().value();
        assertTrue(response.getRt());
    }
}
