/*
 * Paging request with a single page number p, 0 until set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A page p of a home list.
 */
public class BuyerHomePagesBean {
    private int p;

    public void setP(int p) {
        this.p = p;
    }
}
