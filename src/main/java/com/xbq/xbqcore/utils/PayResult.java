package com.xbq.xbqcore.utils;

import java.util.Map;

public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> raw) {
        resultStatus = raw.get("resultStatus");
        result = raw.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
