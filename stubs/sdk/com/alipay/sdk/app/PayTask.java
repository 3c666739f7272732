// Stand-in for the Alipay billing SDK, which can't be had here: no payment is ever taken, and every
// payment answers unpaid (resultStatus "4000", the order was not paid). Nothing in it can be
// switched to another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's result status for an order that was not paid. */
    private static final String NOT_PAID = "4000";

    public PayTask(Activity activity) {
    }

    /**
     * Blocks the calling thread as long as the payment takes (here it returns at once). The map
     * holds resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", NOT_PAID);
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}
