/*
 * Request with three place names as plain strings, each null until its setter runs.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * Asks whether the place is delivered to.
 */
public class DistributedCityRequestBean {
    private String province;
    private String city;
    private String county;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }
}
