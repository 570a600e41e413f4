/*
 * The usable coupon reply, read only through getters; body is free text and may be null.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The user's usable coupon: amount, validity (seconds) and rules.
 */
public class CouponUseableResultBean {
    private double amount;
    private long start;
    private long end;
    private String body;

    public double getAmount() {
        return amount;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public String getBody() {
        return body;
    }
}
