// Stand-in for the Alipay SDK's com.alipay.sdk.util.H5PayResultModel (not served). Billing
// stand-in: the outcome of a web payment, a result code ("9000" = paid) and the page to go back
// to.
package com.alipay.sdk.util;

public class H5PayResultModel {
    private final String resultCode;
    private final String returnUrl;

    public H5PayResultModel(String resultCode, String returnUrl) {
        this.resultCode = resultCode;
        this.returnUrl = returnUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
