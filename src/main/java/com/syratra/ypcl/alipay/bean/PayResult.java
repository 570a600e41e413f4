/*
 * Copies the three known entries out of the map that payV2 returns into fields, so callers use
 * getters instead of map lookups.
 */
package com.syratra.ypcl.alipay.bean;

import java.util.Map;

/**
 * The result map that the Alipay SDK's payV2 returns: resultStatus (9000 paid), result (JSON) and
 * memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null, as does any of the three keys the map lacks.
        if (rawResult == null) {
            return;
        }
        // Keys other than the three are skipped; toString shows all three, memo included, though
        // memo has no getter.
        for (String key : rawResult.keySet()) {
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            } else if ("memo".equals(key)) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
