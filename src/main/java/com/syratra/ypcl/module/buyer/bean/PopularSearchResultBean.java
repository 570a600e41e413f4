/*
 * Holds one search word in name, read through its only getter.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * One popular search word.
 */
public class PopularSearchResultBean {
    private String name;

    public String getName() {
        return name;
    }
}
