/*
 * Reply read only through getCount; 0 if the field is never set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The cart's count after a change of quantity.
 */
public class AddCartResultBean {
    private int count;

    public int getCount() {
        return count;
    }
}
