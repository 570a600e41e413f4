/*
 * Carries only cid, the category whose attributes are asked for.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * A request for the attributes of category cid.
 */
public class CommodityGetAttributesBean {
    private int cid;

    public void setCid(int cid) {
        this.cid = cid;
    }
}
