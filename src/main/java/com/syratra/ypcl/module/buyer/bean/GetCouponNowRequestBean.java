/*
 * Request for taking a coupon; id, end and amount have the same names and types as in
 * HomeShowCouponResultBean, so they can be copied straight from it.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * Takes the coupon offered on the home page.
 */
public class GetCouponNowRequestBean {
    private String uid;
    private int id;
    private long end;
    private double amount;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
