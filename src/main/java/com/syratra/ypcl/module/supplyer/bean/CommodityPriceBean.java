/*
 * Plain, non-serializable holder for a price string and an amoun string, read and written through
 * getters and setters with no checks.
 */
package com.syratra.ypcl.module.supplyer.bean;

public class CommodityPriceBean {


    /**
     * Quotes each value, so an unset field appears as null inside the quotes.
     */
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

    private String price;
    private String amoun;




}
