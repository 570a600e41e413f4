/*
 * Read-only offer under review: id, aid and cid are ints, and pname, measure, weight, addr, attr,
 * price and organic are Strings.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * One supply offer waiting for review.
 */
public class GetReviewResultBean {
    private int id;
    /**
     * aid and cid share their names with the ints that ReleaseSupplyRequestBean sets.
     */
    private int aid;
    private int cid;
    private String pname;
    private String measure;
    private String weight;
    private String addr;
    private String attr;
    /**
     * Here price is a single String, while ReleaseSupplyRequestBean sends price as a list of
     * tiers.
     */
    private String price;
    private String organic;

    public int getId() {
        return id;
    }

    public int getAid() {
        return aid;
    }

    public int getCid() {
        return cid;
    }

    public String getPname() {
        return pname;
    }

    public String getMeasure() {
        return measure;
    }

    public String getWeight() {
        return weight;
    }

    public String getAddr() {
        return addr;
    }

    public String getAttr() {
        return attr;
    }

    public String getPrice() {
        return price;
    }

    public String getOrganic() {
        return organic;
    }
}
