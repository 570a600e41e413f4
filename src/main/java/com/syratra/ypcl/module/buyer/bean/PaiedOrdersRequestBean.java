/*
 * Carries a page number p and the user id uid for one page of orders.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A page p of the user's unpaid or unreceived orders.
 */
public class PaiedOrdersRequestBean {
    private int p;
    private String uid;

    public void setP(int p) {
        this.p = p;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
