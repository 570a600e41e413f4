/*
 * Reply read only through getCount; 0 if never set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The cart's count after deleting items.
 */
public class CartCountResultBean {
    private int count;

    public int getCount() {
        return count;
    }
}
