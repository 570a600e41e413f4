/*
 * Request naming the user and one order; oid stays 0 until set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * Puts the items of order oid into the user's cart again.
 */
public class OneMoreRequestBean {
    private String uid;
    private int oid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }
}
