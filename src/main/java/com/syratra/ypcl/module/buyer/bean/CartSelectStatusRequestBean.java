/*
 * Request setting one cart row's selection; both ints stay 0 until set, so an unset status means
 * not selected.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The selection of cart row id (1 selected, 0 not).
 */
public class CartSelectStatusRequestBean {
    private int id;
    private int status;

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
