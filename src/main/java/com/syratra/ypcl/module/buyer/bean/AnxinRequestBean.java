/*
 * Stores the caller's list itself, so later changes to that list show here.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.util.List;

/**
 * A request for the food-safety reports of the commodities cid.
 */
public class AnxinRequestBean {
    private List<String> cid;

    public void setCid(List<String> cid) {
        this.cid = cid;
    }
}
