/*
 * Answer of createRewardOrder; only its message is read, through the generated Gson adapter.
 */
package com.torbelor.model.payment;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 打赏订单，message 是交给支付宝的订单串
 */
public abstract class RewardOrderResponse {
    public static TypeAdapter<RewardOrderResponse> typeAdapter(Gson gson) {
        return new AutoValue_RewardOrderResponse.GsonTypeAdapter(gson);
    }

    public abstract String getMessage();
}
