/*
 * One used coupon, read only through getters; its text is in rules, where the usable coupon names
 * it body.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * One used coupon: amount, rules and validity (seconds).
 */
public class CouponUsedResultBean {
    private double amount;
    private String rules;
    private long start;
    private long end;

    public double getAmount() {
        return amount;
    }

    public String getRules() {
        return rules;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
