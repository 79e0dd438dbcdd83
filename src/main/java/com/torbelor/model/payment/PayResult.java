/*
 * Wraps the raw result map of the payment SDK and keeps only resultStatus and result. A key
 * missing from the map leaves its field null.
 */
package com.torbelor.model.payment;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果：resultStatus 为 "9000" 表示支付成功，result 是带签名的支付结果 JSON
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
