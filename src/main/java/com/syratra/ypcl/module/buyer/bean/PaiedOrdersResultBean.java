/*
 * Read-only order as returned. The product field holds the order's detail rows as OrderDetailBean
 * items.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

/**
 * One unpaid or unreceived order: amount, number, pay type, time (seconds) and product pictures.
 */
public class PaiedOrdersResultBean {
    private int id;
    private double amount;
    private String order_num;
    private int pay_type;
    /**
     * The value is in seconds, so multiply by 1000 before using it as Java milliseconds; for
     * example, 1600000000 becomes 1600000000000.
     */
    private long created;
    private List<OrderDetailBean> product;

    public int getId() {
        return id;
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
