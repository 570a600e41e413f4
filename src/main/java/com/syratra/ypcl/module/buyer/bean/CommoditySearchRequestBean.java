/*
 * Search request; p stays 0, and uid and str stay null until their setters run.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A page p of the commodities matching str.
 */
public class CommoditySearchRequestBean {
    private int p;
    private String uid;
    private String str;

    public void setP(int p) {
        this.p = p;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
