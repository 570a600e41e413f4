/*
 * One commodity entry, read only through getters; price and net_weight are doubles, the rest ints
 * or strings.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * One commodity in a list: name, price, units, net weight, picture and default standard.
 */
public class BuyerHomePagesResult {
    private int id;
    private int spe;
    private String name;
    private String subtitle;
    /**
     * A double, so sums of several prices can carry binary rounding.
     */
    private double price;
    private String measure;
    private String img;
    /**
     * net_weight holds the number and net_measure a separate text, so both are needed to show the
     * net weight.
     */
    private String net_measure;
    private double net_weight;

    public int getId() {
        return id;
    }

    public int getSpe() {
        return spe;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public double getPrice() {
        return price;
    }

    public String getMeasure() {
        return measure;
    }

    public String getImg() {
        return img;
    }

    public String getNet_measure() {
        return net_measure;
    }

    public double getNet_weight() {
        return net_weight;
    }
}
