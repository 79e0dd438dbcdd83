/*
 * Payment methods; code is the int sent as the payment form field.
 */
package com.torbelor.model.payment;

/**
 * 支付方式，code 是创建订单时上报服务器的值
 */
public enum PaymentEnum {
    /**
     * 支付宝
     */
    ALI_PAY(1);

    public final int code;

    PaymentEnum(int code) {
        this.code = code;
    }
}
