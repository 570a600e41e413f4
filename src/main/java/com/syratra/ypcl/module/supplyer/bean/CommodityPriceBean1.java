/*
 * Price-page result held entirely as Strings plus one list of Strings. Being Serializable, the
 * whole result can be placed in an Intent extra.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The price page's result: total weight, units, net weight and the price tiers.
 */
public class CommodityPriceBean1 implements Serializable {
    /**
     * Every value here is a String, so a caller must parse it before arithmetic; for example,
     * Double.parseDouble("12.5") gives 12.5.
     */
    private String all_price;
    private String measureUnit;
    private String netWeight;
    private String netWeightUnit;
    /**
     * Holds one String per price tier. setPriceList stores the given list itself, not a copy, so
     * later changes to that list show through here.
     */
    private List<String> priceList;

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getNetWeightUnit() {
        return netWeightUnit;
    }

    public void setNetWeightUnit(String netWeightUnit) {
        this.netWeightUnit = netWeightUnit;
    }

    public List<String> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<String> priceList) {
        this.priceList = priceList;
    }
}
