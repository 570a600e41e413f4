/*
 * Search request with user, page and query text, all set through setters; str is kept as given,
 * with no trimming here.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A page p of the user's orders matching str.
 */
public class AllOrderSearchRequestBean {
    private String uid;
    private int p;
    private String str;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
