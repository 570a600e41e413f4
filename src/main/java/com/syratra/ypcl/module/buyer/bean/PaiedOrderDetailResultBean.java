/*
 * The full order reply, read only through getters; product may be null when the reply omits it.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

/**
 * One order in full: products, consignee, money, time (seconds), payment and invoice.
 */
public class PaiedOrderDetailResultBean {
    private List<PaiedOrderCommodityDetailBean> product;
    private String name;
    private String tel;
    private String addr;
    private double order_count;
    private double amount;
    /**
     * created is in seconds; multiply by 1000L before using it as a Java date.
     */
    private long created;
    private String order_num;
    /**
     * pay_type is an int code while pay_num is text, so a number with leading zeros keeps them.
     */
    private int pay_type;
    private String pay_num;
    /**
     * inid and type are ints that stay 0 when the reply leaves them out.
     */
    private int inid;
    private int type;

    public List<PaiedOrderCommodityDetailBean> getProduct() {
        return product;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddr() {
        return addr;
    }

    public double getOrder_count() {
        return order_count;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreated() {
        return created;
    }

    public String getOrder_num() {
        return order_num;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getPay_num() {
        return pay_num;
    }

    public int getInid() {
        return inid;
    }

    public int getType() {
        return type;
    }
}
