/*
 * One order row from a list reply, read only through getters.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

/**
 * One order in the list: status, amount, number, pay type, time (seconds) and product pictures.
 */
public class AllOrderResultBean {
    private int id;
    private int status;
    private double amount;
    private String order_num;
    private int pay_type;
    /**
     * Seconds, so multiply by 1000L for a Java millisecond time: 1,600,000,000 gives
     * 1,600,000,000,000.
     */
    private long created;
    /**
     * Null when the reply has no product list; each entry holds one picture.
     */
    private List<OrderDetailBean> product;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    public String getOrder_num() {
        return order_num;
    }

    public int getPay_type() {
        return pay_type;
    }

    public long getCreated() {
        return created;
    }

    public List<OrderDetailBean> getProduct() {
        return product;
    }
}
