/*
 * One expired coupon, read only through getters.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * One expired coupon: amount and validity (seconds).
 */
public class CouponInvalidResultBean {
    private double amount;
    /**
     * Long fields let end * 1000L give milliseconds without overflow, e.g. 1,700,000,000 s becomes
     * 1,700,000,000,000 ms.
     */
    private long start;
    private long end;

    public double getAmount() {
        return amount;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
