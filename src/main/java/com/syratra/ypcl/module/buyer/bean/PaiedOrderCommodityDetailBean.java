/*
 * One order line, read only through getters; cid is an int here, unlike the string cid in the
 * commodity detail reply.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * One product line of an order in full.
 */
public class PaiedOrderCommodityDetailBean {
    private int cid;
    private String img;
    private String name;
    private String net_measure;
    /**
     * net_weight and price are doubles and num an int; nothing here multiplies them into a line
     * total.
     */
    private double net_weight;
    private String measure;
    private int num;
    private double price;

    public int getCid() {
        return cid;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getNet_measure() {
        return net_measure;
    }

    public double getNet_weight() {
        return net_weight;
    }

    public String getMeasure() {
        return measure;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }
}
