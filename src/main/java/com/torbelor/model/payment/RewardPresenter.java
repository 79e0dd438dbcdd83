/*
 * Drives the reward screen. It remembers the selected amount, and on pay it creates an order on
 * the server, hands the order message to the payment SDK's PayTask, checks the returned status and
 * posts the signed result back to the server before telling the view. attachView must come before
 * start, pay or selectPrice, because each of them calls the view. Network and SDK steps run on the
 * io scheduler and view updates on the main thread.
 */
package com.torbelor.model.payment;

import android.app.Application;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.torbelor.model.R;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RewardPresenter implements RewardContract.Presenter {
    private final int templateId;
    @Inject
    ApiService apiService;
    @Inject
    Application application;
    private RewardContract.View view;
    /**
     * Holds the subscription of the latest pay call so that unsubscribe can cancel it.
     */
    private Subscription subscription;

    /**
     * Defaults to the smallest amount, so the first attachView shows _1 before any selection is
     * made.
     */
    private RewardPriceEnum selectedPrice = RewardPriceEnum._1;

    @Inject
    public RewardPresenter(int templateId) {
        this.templateId = templateId;
    }

    @Override
    public void attachView(RewardContract.View view) {
        this.view = view;

        view.showSelectedPrice(selectedPrice);
    }

    @Override
    public void pay(final PaymentEnum paymentEnum) {
        view.showLoading(false);

        // The amount is read from selectedPrice at the moment pay is called, so a later
        // selectPrice does not change an order already in flight. With _5 selected, the request
        // carries 500 together with the payment code and the template id.
        subscription = apiService.createService(IPaymentApi.class)
                // 创建支付宝支付参数
                .createRewardOrder(RewardPriceEnum.getTotalAmount(selectedPrice),
                        paymentEnum.code, templateId)
                // 调用支付宝
                .map(new Func1<RewardOrderResponse, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(RewardOrderResponse response) {
                        // Runs on the io scheduler chosen by subscribeOn below, so this SDK call
                        // does not run on the main thread.
                        Map<String, String> result = new PayTask(view.getActivity())
                                .payV2(response.getMessage(),
                                        true);
                        return result;
                    }
                })
                // 调用Bugua服务器
                .flatMap(new Func1<Map<String, String>, Observable<JalvitiaResponse>>() {
                    @Override
                    public Observable<JalvitiaResponse> call(Map<String, String> result) {
                        PayResult payResult = new PayResult(result);
                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        String resultInfo = payResult.getResult();

                        String resultStatus = payResult.getResultStatus();
                        // Any status other than "9000" ends the chain with an
                        // IllegalStateException whose message includes the status, which the error
                        // callback then shows in the failure toast.
                        if (!TextUtils.equals(resultStatus, "9000")) {
                            throw new IllegalStateException("支付错误("
                                    + resultStatus + ")");
                        }

                        try {
                            // The result text must be a JSON object holding the three string keys
                            // read below. A missing key or invalid JSON becomes the generic
                            // failure message in the catch.
                            JSONObject resultJsonObject = new JSONObject(resultInfo);
                            String alipayTradeAppPayResponse = resultJsonObject.getString(
                                    "alipay_trade_app_pay_response");
                            String sign = resultJsonObject.getString("sign");
                            String signType = resultJsonObject.getString("sign_type");

                            // The server call's Observable replaces the payment result, so success
                            // is reported only after the server replies.
                            return apiService.createService(IPaymentApi.class)
                                    .postRewardResult(signType, alipayTradeAppPayResponse, sign);
                        } catch (JSONException e) {
                            throw new IllegalStateException("支付结果错误。");
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse jalvitiaResponse) {
                        view.hideLoading();
                        view.showToast(R.string.reward_succ);
                        view.onRewardSuccess();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        // The throwable's message is formatted into the failure string, so each
                        // exception thrown above shows its own text in the toast.
                        view.showToast(application
                                .getString(R.string.reward_failed, throwable.getMessage()));
                    }
                });
    }

    /**
     * Shows the selected price again, for a view that was attached earlier.
     */
    @Override
    public void start() {
        view.showSelectedPrice(selectedPrice);
    }

    /**
     * Stops a payment in progress; its result no longer reaches the view.
     */
    @Override
    public void unsubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void selectPrice(RewardPriceEnum price) {
        this.selectedPrice = price;
        view.showSelectedPrice(price);
    }
}
