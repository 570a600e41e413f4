/*
 * One parsed picture string, read through getImg.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * One product picture of an order in a list.
 */
public class OrderDetailBean {
    private String img;

    public String getImg() {
        return img;
    }
}
