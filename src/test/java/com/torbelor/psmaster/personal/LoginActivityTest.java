/*
 * Starts the login screen while already signed in as seed user 1 and checks two paths. A QQ login
 * attempt is cancelled with a toast. The mobile-binding section is shown, and the test binds a
 * phone with the code the backend texts. The code is read from what is printed to System.out while
 * it is requested, then entered, and the bind must finish the screen and leave LoginSp reporting a
 * mobile.
 */
package com.torbelor.psmaster.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.example.backend.Backend;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.AppConfig;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.LoginSp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {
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
     * Polls up to 150 times, 20 ms apart, draining the main looper each time. It returns quietly
     * on timeout, so callers assert afterwards.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void qqSignInIsCancelledAndASignedInUserBindsTheMobileWithTheTextedCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        ComponentManager.initialize(app);
        ComponentManager.getInstance().getApplicationComponent()
                .injectPSMasterApplication(new PSMasterApplication());
        new SharedPrefsWrapperFactory(app).create("LoginManager").putString("ticket",
                new ApiService(new AppConfig()).createService(LoginService.class)
                        .login(1, "wx-seed-1", "token").toBlocking().single().token());
        LoginSp loginSp = new LoginSp(app);
        // Marking the user as logged in before the screen opens is what this test expects to bring
        // up the bind-mobile section checked below.
        loginSp.setLoggedIn(true);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btnQQLogin).performClick();
        // The cancel toast is already shown when performClick returns, before any idling.
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.bindMobile).getVisibility());
        ((EditText) activity.findViewById(R.id.etPhoneNumber)).setText("13800138000");
        // System.out is swapped for a buffer while the code is requested, so the printed SMS can
        // be read. The finally restores the old stream even if the wait throws.
        PrintStream out = System.out;
        ByteArrayOutputStream texted = new ByteArrayOutputStream();
        System.setOut(new PrintStream(texted, true, "UTF-8"));
        try {
            activity.findViewById(R.id.txtGetValidateCode).performClick();
            waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(out);
        }
        // Takes the digits after "SMS to 13800138000: " in the captured text; for example, a
        // printed "SMS to 13800138000: 4821" gives 4821.
        Matcher code = Pattern.compile("SMS to 13800138000: (\\d+)").matcher(texted.toString("UTF-8"));
        assertTrue(code.find());
        ((EditText) activity.findViewById(R.id.etValidateCode)).setText(code.group(1));
        activity.findViewById(R.id.btnBindPhone).performClick();
        waitUntil(activity::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // The bind must leave LoginSp reporting a mobile.
        assertTrue(loginSp.hasMobile());
    }
}
