/*
 * Request body holding one order number; it has a setter but no getter.
 */
package com.syratra.ypcl.wxapi.bean;

/**
 * A payment query for order order_num.
 */
public class WxPayQueryRequest {
    private String order_num;

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }
}
