// Stand-in for the Alipay SDK's PayTask: answers 6001 (user cancelled) unless a test set the next result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** A test's own call: the next payV2 answers with this resultStatus, once. */
    public static synchronized void nextResult(String status) {
        nextStatus = status;
    }

    private static synchronized String takeStatus() {
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        return status;
    }

    /**
     * Returns at once with no payment screen or network call, where the SDK's payV2 blocks until
     * the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        return result;
    }
}
