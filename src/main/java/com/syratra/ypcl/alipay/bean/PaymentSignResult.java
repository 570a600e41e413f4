/*
 * A parsed reply holding one signed order string, read through getSignResult.
 */
package com.syratra.ypcl.alipay.bean;

/**
 * The signed Alipay order string.
 */
public class PaymentSignResult {
    private String signResult;

    public String getSignResult() {
        return signResult;
    }
}
