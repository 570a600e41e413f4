/*
 * Paging request for one category; both ints stay 0 until set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A page p of the commodities of category id.
 */
public class BuyerClassifyListBean {
    private int id;
    private int p;

    public void setId(int id) {
        this.id = id;
    }

    public void setP(int p) {
        this.p = p;
    }
}
