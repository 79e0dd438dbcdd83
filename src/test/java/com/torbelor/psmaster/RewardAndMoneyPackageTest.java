/*
 * Drives two flows from the launcher against one local backend shared by the class. One opens the
 * last home card's template screen, taps the author avatar to reach the reward screen, and pays.
 * It records the order message the backend answers and checks that it names the template. The
 * other taps the money-package button and checks the web page and title it opens. The open helper
 * taps a view, checks that the recorded intent targets the expected activity, then builds that
 * activity from it. Each screen is therefore built from the intent its predecessor really
 * produced.
 */
package com.torbelor.psmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.backend.Backend;
import com.facebook.soloader.SoLoader;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.payment.RewardOrderResponse;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.payment.RewardActivity;
import com.torbelor.psmaster.template.TemplateActivity;
import com.torbelor.psmaster.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * From the launcher: the author's reward on the template page (its order names the template), and
 * the money-package page.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardAndMoneyPackageTest {
    private static Backend backend;

    @BeforeClass
    public static void boot() {
        SoLoader.setInTestMode();
        // Port 0 takes any free port; the backend is kept for the money-package URL check and for
        // shutDown.
        backend = Backend.start(0).useForApp();
    }

    @AfterClass
    public static void shutDown() {
        backend.stop();
    }

    /** Taps the view and opens the screen it starts. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        view.performClick();
        // Robolectric records the intent instead of starting the screen; this is null if the click
        // started nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Checking the class name first makes a wrong target fail with a clear message, not inside
        // buildActivity.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume, so the screen's views exist on return.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void theAuthorsAvatarOpensTheRewardWhichAnswersUnpaid() throws Exception {
        MainActivity main = Launcher.startMain();
        RecyclerView cards = Launcher.showPage(main, R.id.btnHome).findViewById(R.id.recyclerView);
        // Cards arrive from the backend in the background, so the test waits for at least one
        // bound child.
        DiscoverTemplatePresenterTest.await(() -> cards.getChildCount() > 0);
        // Opens the last card among those currently laid out, not the last in the adapter.
        TemplateActivity page = open(main, cards.getChildAt(cards.getChildCount() - 1), TemplateActivity.class);
        // The template screen's card comes from the intent extra, giving the values the reward
        // screen is checked against.
        DiscoverTemplate card = page.getIntent()
                .getParcelableExtra("com.torbelor.psmaster.template.templateStarterKey");
        // The avatar exists only once the template screen has filled in its details.
        DiscoverTemplatePresenterTest.await(() -> page.findViewById(R.id.avatar) != null);

        RewardActivity reward = open(page, page.findViewById(R.id.avatar), RewardActivity.class);
        // The card's sortOrder travels as the template id extra. The -1 default would show that
        // the extra is missing.
        assertEquals(card.sortOrder(),
                reward.getIntent().getIntExtra("com.torbelor.psmaster.payment.templateIdStarterKey", -1));
        assertEquals(card.authorName(), ((TextView) reward.findViewById(R.id.name)).getText().toString());
        // The order the backend makes names the template it was given.
        List<String> orders = new ArrayList<>();
        ApiService api = ApiService.getInstance(reward);
        // A fresh login gives a ticket, which the interceptor then adds to every request the app
        // sends.
        String ticket = api.createService(LoginService.class).login("reward-test").execute().body().getTicket();
        // The interceptor is set before the reward button is tapped, so the order request passes
        // through it.
        api.setInterceptor(chain -> {
            Response answer = chain.proceed(chain.request().newBuilder().header("ticket", ticket).build());
            // Only the reward order path is recorded. peekBody reads up to 4096 bytes without
            // consuming the response, so the app still gets the full body.
            if (chain.request().url().encodedPath().endsWith("payment/reward/order")) {
                orders.add(ApiService.createGson().fromJson(answer.peekBody(4096).string(),
                        RewardOrderResponse.class).getMessage());
            }
            return answer;
        });
        reward.findViewById(R.id.btnReward).performClick();
        // The reward attempt ends in a toast, which is awaited because the request runs in the
        // background.
        DiscoverTemplatePresenterTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("6001"));
        // Exactly one order request is made per tap.
        assertEquals(1, orders.size());
        // For example, with sortOrder 7 the message must end in "&subject=reward-7".
        assertTrue(orders.get(0), orders.get(0).endsWith("&subject=reward-" + card.sortOrder()));
    }

    @Test
    public void theMoneyPackageButtonOpensItsPage() throws Exception {
        MainActivity main = Launcher.startMain();
        View button = main.findViewById(R.id.btnMoneyPackage);
        // The button gets its click listener only after main has loaded, so the test waits for
        // that before tapping.
        DiscoverTemplatePresenterTest.await(button::hasOnClickListeners);

        WebViewActivity web = open(main, button, WebViewActivity.class);
        // The web view loads the backend's base URL plus the money-package path.
        assertEquals(backend.baseUrl() + "money_package/page",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("天天领红包", ((TextView) web.findViewById(R.id.title)).getText().toString());
    }
}
