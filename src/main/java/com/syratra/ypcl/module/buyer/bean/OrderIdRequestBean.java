/*
 * Request naming one order; oid stays 0 until set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A request naming one order.
 */
public class OrderIdRequestBean {
    private int oid;

    public void setOid(int oid) {
        this.oid = oid;
    }
}
