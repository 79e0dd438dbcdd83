/*
 * Retrofit calls for a reward payment. createRewardOrder posts the amount, payment code and
 * template as form fields and gets back the order string. postRewardResult then sends what the
 * payment SDK returned.
 */
package com.torbelor.model.payment;

import com.torbelor.model.network.JalvitiaResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 打赏接口：创建订单（返回支付宝订单串）和上报支付结果。
 */
public interface IPaymentApi {
    /**
     * totalFen is the amount in fen; payment is the PaymentEnum code.
     */
    @FormUrlEncoded
    @POST("payment/reward/order")
    Observable<RewardOrderResponse> createRewardOrder(@Field("total_fee") int totalFen,
                                                      @Field("payment") int payment,
                                                      @Field("template_id") int templateId);

    /**
     * Sends the sign type, trade response and signature as separate form fields; the answer has
     * only the common success fields.
     */
    @FormUrlEncoded
    @POST("payment/reward/result")
    Observable<JalvitiaResponse> postRewardResult(@Field("sign_type") String signType,
                                                  @Field("alipay_trade_app_pay_response") String alipayTradeAppPayResponse,
                                                  @Field("sign") String sign);
}
