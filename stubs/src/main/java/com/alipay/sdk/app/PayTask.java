// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served). Billing stand-in: no
// payment is made and every payment answers unpaid (result status "6001", cancelled by the
// user, never "9000"). Only a test's own call to setTestPaidResult makes payV2 answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The status of an unpaid, cancelled payment. */
    private static final String STATUS_CANCELLED = "6001";
    private static final String STATUS_PAID = "9000";

    /** Set only by a test; null means every payment answers unpaid. */
    private static volatile String testPaidResult;

    public PayTask(Activity activity) {
    }

    /**
     * Test hook: while result is not null, payV2 answers status "9000" with result as its
     * "result" text (the signed JSON a paid order carries); null turns it back to unpaid.
     */
    public static void setTestPaidResult(String result) {
        testPaidResult = result;
    }

    /**
     * Pays the signed order; answers a map with the keys "resultStatus", "result" and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        String paid = testPaidResult;
        if (paid != null) {
            answer.put("resultStatus", STATUS_PAID);
            answer.put("result", paid);
            answer.put("memo", "");
        } else {
            answer.put("resultStatus", STATUS_CANCELLED);
            answer.put("result", "");
            answer.put("memo", "payment is switched off in this build");
        }
        return answer;
    }

    /**
     * The order of a web page's payment link; the stand-in takes no link for a payment, so it
     * answers "" and the page goes on loading the link.
     */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        return "";
    }

    /** Pays a web order: answers unpaid, with no page to go back to. */
    public H5PayResultModel h5Pay(String orderInfo, boolean showLoading) {
        return new H5PayResultModel(STATUS_CANCELLED, "");
    }
}
