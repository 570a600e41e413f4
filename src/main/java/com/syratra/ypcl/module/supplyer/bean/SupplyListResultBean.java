/*
 * A bean for one row of the supplier's supply list, read through its getters. The price, address
 * and organic values stay as strings exactly as received, while id, cid and aid are ints that
 * default to 0 when absent. There is no setter for status, so only a parser that writes fields
 * directly (such as Gson) can set it.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.io.Serializable;

/**
 * One supply offer of the supplier; status true when it may still be edited.
 */
public class SupplyListResultBean implements Serializable {
    private int id;
    private int cid;
    private int aid;
    private String pname;
    private String attr;
    /**
     * The price is kept as text rather than a number, so its digits and formatting reach the
     * screen unchanged.
     */
    private String price;
    private String addr;
    private String organic;
    /**
     * This field stays false unless the parser fills it, so a reply without it reads as not
     * editable.
     */
    private boolean status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getOrganic() {
        return organic;
    }

    public void setOrganic(String organic) {
        this.organic = organic;
    }

    public boolean isStatus() {
        return status;
    }
}
