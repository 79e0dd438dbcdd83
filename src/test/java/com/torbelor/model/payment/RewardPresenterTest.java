/*
 * Runs RewardPresenter's Alipay reward flow against the local backend, with an OkHttp interceptor
 * that acts as the payment side. setUp logs in directly to get a ticket, and then installs an
 * interceptor that adds the ticket to every request. When the paid flag is set, the interceptor
 * also gives PayTask a successful result for the order the server just created. Everything the
 * view reports lands in the toasts list, and payAndWait polls that list until the first message
 * arrives. tearDown clears the static PayTask result so one test's payment cannot reach the next.
 */
package com.torbelor.model.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.alipay.sdk.app.PayTask;
import com.example.backend.Backend;
import com.torbelor.model.AppConfig;
import com.torbelor.model.login.LoginService;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardPresenterTest {
    private Backend backend;
    private final List<String> toasts = new ArrayList<>();
    private boolean rewarded;
    private boolean paid;
    private RewardPresenter presenter;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start(0).useForApp();
        Application app = RuntimeEnvironment.getApplication();
        ApiService apiService = new ApiService(new AppConfig());
        // This login goes straight through the service, not through LoginManager, so the test owns
        // the ticket and adds it itself below.
        final String ticket = apiService.createService(LoginService.class).login("reward-test")
                .execute().body().getTicket();
        apiService.setInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Interceptor.intercept may only throw IOException, so a JSONException from
                // parsing the order body is wrapped in one.
                try {
                    return answer(chain);
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }

            private Response answer(Chain chain) throws IOException, JSONException {
                Request request = chain.request().newBuilder().header("ticket", ticket).build();
                Response response = chain.proceed(request);
                if (request.url().encodedPath().endsWith("payment/reward/order")) {
                    // The payment stand-in answers paid only for what a test gives it: the
                    // signed result of the order the server has just made.
                    String order = new JSONObject(response.peekBody(4096).string())
                            .optString("message");
                    Matcher m = Pattern.compile("out_trade_no=([^&]+)").matcher(order);
                    // When paid is false, no result is set and PayTask keeps the null from
                    // tearDown; the unpaid test then expects "6001" in the first message.
                    if (paid && m.find()) {
                        // The pay response is itself a JSON string nested inside the outer JSON,
                        // which is why the quotes are escaped twice; it echoes the server's
                        // out_trade_no so the server can match it to the order.
                        PayTask.setTestPaidResult("{\"alipay_trade_app_pay_response\":"
                                + "\"{\\\"code\\\":\\\"10000\\\",\\\"out_trade_no\\\":\\\""
                                + m.group(1) + "\\\"}\",\"sign\":\"s\",\"sign_type\":\"RSA2\"}");
                    }
                }
                return response;
            }
        });
        // Fields are assigned directly here, where dependency injection would normally fill them.
        presenter = new RewardPresenter(7);
        presenter.apiService = apiService;
        presenter.application = app;
        presenter.attachView(new RewardContract.View() {
            // A null activity is enough for PayTask in this setup; no other screen is involved.
            @Override public Activity getActivity() { return null; }
            @Override public void onRewardSuccess() { rewarded = true; }
            @Override public void showSelectedPrice(RewardPriceEnum price) { }
            @Override public void showLoading(boolean showCancelButton) { }
            @Override public void hideLoading() { }
            // Both showToast overloads and showError append to toasts, so any outcome, success or
            // failure, ends the wait in payAndWait.
            @Override public void showToast(String text) { toasts.add(text); }
            @Override public void showToast(int stringResId) {
                toasts.add(RuntimeEnvironment.getApplication().getString(stringResId));
            }
            @Override public void showError(Throwable throwable) { toasts.add("" + throwable); }
        });
    }

    @After
    public void tearDown() {
        PayTask.setTestPaidResult(null);
        backend.stop();
    }

    private void payAndWait() throws InterruptedException {
        presenter.selectPrice(RewardPriceEnum._5);
        presenter.pay(PaymentEnum.ALI_PAY);
        // The wait ends on the first message of any kind; the tests then check which message it
        // was.
        DiscoverTemplatePresenterTest.await(() -> !toasts.isEmpty());
    }

    @Test
    public void aPaidRewardIsConfirmedByTheServer() throws InterruptedException {
        paid = true;
        payAndWait();

        // Passing the toasts as the assertion message shows what actually happened when no reward
        // was given.
        assertTrue(toasts.toString(), rewarded);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.torbelor.model.R.string.reward_succ),
                toasts.get(0));
    }

    @Test
    public void anUnpaidRewardFailsWithThePaymentStatus() throws InterruptedException {
        payAndWait();

        assertEquals(false, rewarded);
        assertTrue(toasts.get(0), toasts.get(0).contains("6001"));
    }
}
