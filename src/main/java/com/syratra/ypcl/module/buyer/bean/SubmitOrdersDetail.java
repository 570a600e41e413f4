/*
 * One order line filled through setters only: ids cid and gid, a count, a standard and a name.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * One line of a new order: category, commodity, count, standard and name.
 */
public class SubmitOrdersDetail {
    private int cid;
    private int gid;
    /**
     * num is an int, so a fractional quantity cannot be carried.
     */
    private int num;
    private int spe;
    private String name;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSpe(int spe) {
        this.spe = spe;
    }

    public void setName(String name) {
        this.name = name;
    }
}
