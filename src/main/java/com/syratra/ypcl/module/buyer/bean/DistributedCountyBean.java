/*
 * One parsed county name, read through getCounty.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * One county delivered to.
 */
public class DistributedCountyBean {
    private String county;

    public String getCounty() {
        return county;
    }
}
