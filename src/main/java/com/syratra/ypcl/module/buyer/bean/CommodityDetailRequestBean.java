/*
 * Request naming one commodity; gid stays 0 until set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A request for commodity gid.
 */
public class CommodityDetailRequestBean {
    private int gid;

    public void setGid(int gid) {
        this.gid = gid;
    }
}
