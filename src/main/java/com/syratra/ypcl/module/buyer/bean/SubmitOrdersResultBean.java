/*
 * Holds only order_num, exposed through a single getter.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The number of the new order.
 */
public class SubmitOrdersResultBean {
    private String order_num;

    public String getOrder_num() {
        return order_num;
    }
}
