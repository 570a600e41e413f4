/*
 * Review request; oid stays 0 and str null until set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A review (str) of order oid.
 */
public class EvaluateRequestBean {
    private int oid;
    private String str;

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
