/*
 * One cart row from the cart list reply, Serializable so it can be passed between screens. Only
 * status and num have setters, so a screen can change selection and quantity on its own copy while
 * the other fields stay as parsed.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One cart row: commodity, standard (sid) and its choices, count, selection (1 selected) and price.
 */
public class CartListResultBean implements Serializable {
    private int id;
    private int cid;
    private int gid;
    private int sid;
    /**
     * Only 1 means selected; setStatus changes the local copy, and nothing here sends it anywhere.
     */
    private int status;
    private int num;
    private double price;
    private String name;
    private String img;
    private String subtitle;
    private String measure;
    private String net_measure;
    private double net_weight;
    /**
     * Null when the reply omits it, so callers check before listing choices.
     */
    private List<CommoditySpeBean> spe_group;

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public int getGid() {
        return gid;
    }

    public int getSid() {
        return sid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getMeasure() {
        return measure;
    }

    public String getNet_measure() {
        return net_measure;
    }

    public double getNet_weight() {
        return net_weight;
    }

    public List<CommoditySpeBean> getSpe_group() {
        return spe_group;
    }
}
