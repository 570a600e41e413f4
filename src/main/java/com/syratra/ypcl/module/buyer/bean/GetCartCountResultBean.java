/*
 * Reply read only through getCount; 0 if never set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The number of items in the user's cart.
 */
public class GetCartCountResultBean {
    private int count;

    public int getCount() {
        return count;
    }
}
