package com.dormelin.weeye.alipay;

import java.util.Map;

/**
 * What PayTask.payV2 answers: resultStatus "9000" paid, "8000" still in progress, anything else
 * not paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
