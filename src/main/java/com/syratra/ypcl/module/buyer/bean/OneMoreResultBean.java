/*
 * Reply read only through getCount; 0 if never set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The cart's count after putting an order's items in it again.
 */
public class OneMoreResultBean {
    private int count;

    public int getCount() {
        return count;
    }
}
