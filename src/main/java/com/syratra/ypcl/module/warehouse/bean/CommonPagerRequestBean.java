/*
 * A request body holding only the page number p, which is set through its sole setter.
 */
package com.syratra.ypcl.module.warehouse.bean;

/**
 * A list request for one page, counted from 1.
 */
public class CommonPagerRequestBean {
    private int p;

    public void setP(int p) {
        this.p = p;
    }
}
