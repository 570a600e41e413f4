/*
 * Carries uid and the page number p for one page of this month's orders.
 */
package com.syratra.ypcl.module.logistics.bean;

/**
 * A page p of the courier's orders of this month.
 */
public class LogisticsMouthOrderRequest {
    private String uid;
    private int p;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setP(int p) {
        this.p = p;
    }
}
