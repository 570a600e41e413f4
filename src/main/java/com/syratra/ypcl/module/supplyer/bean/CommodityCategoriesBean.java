/*
 * Serializable holder for two string fields, price and amoun, each read and written through a
 * plain getter and setter; toString prints both values in quotes under the label its return
 * statement spells out.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.io.Serializable;

public class CommodityCategoriesBean implements Serializable{


    @Override
    public String toString() {
        return "CommodityPriceBean{" +
                "price='" + price + '\'' +
                ", amoun='" + amoun + '\'' +
                '}';
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmoun() {
        return amoun;
    }

    public void setAmoun(String amoun) {
        this.amoun = amoun;
    }

    /**
     * Both fields start as null until a setter runs, and toString then prints null inside the
     * quotes.
     */
    private String price;
    private String amoun;




}
