/*
 * Set through setters only. type is a bare int, so any value other than 1 or 2 passes through here
 * unchecked.
 */
package com.syratra.ypcl.module.popularize.bean;

/**
 * A page p of performance (type 1 this month, 2 last month).
 */
public class PerformanceListRequestBean {
    private int p;
    private String uid;
    private int type;

    public void setP(int p) {
        this.p = p;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
