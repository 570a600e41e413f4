/*
 * Paging request; p stays 0 until setP runs, and uid stays null until setUid.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A page p of the user's list.
 */
public class AllOrderResqustBean {
    private String uid;
    private int p;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setP(int p) {
        this.p = p;
    }
}
