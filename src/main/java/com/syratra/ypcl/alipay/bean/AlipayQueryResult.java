/*
 * A parsed server reply with one flag, read through isStatus; false until set.
 */
package com.syratra.ypcl.alipay.bean;

/**
 * Whether the server has the Alipay payment.
 */
public class AlipayQueryResult {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
