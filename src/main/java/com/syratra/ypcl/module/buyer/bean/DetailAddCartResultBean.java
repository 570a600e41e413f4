/*
 * Reply with two counts: count for the whole cart, commodityCount for this commodity only; both 0
 * if unset.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * After adding to the cart: the cart's count and this commodity's count in it.
 */
public class DetailAddCartResultBean {
    private int count;
    private int commodityCount;

    public int getCount() {
        return count;
    }

    public int getCommodityCount() {
        return commodityCount;
    }
}
