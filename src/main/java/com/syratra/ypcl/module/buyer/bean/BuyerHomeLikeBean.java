/*
 * Paging request; p stays 0 and uid null until their setters run.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A page p of the commodities the user may like.
 */
public class BuyerHomeLikeBean {
    private int p;
    private String uid;

    public void setP(int p) {
        this.p = p;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
