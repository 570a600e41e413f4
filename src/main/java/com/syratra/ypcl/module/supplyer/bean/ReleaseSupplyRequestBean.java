/*
 * Body for releasing a supply offer, filled only through setters. It carries the ids uid, cid and
 * aid, storage, the typed and selected attribute lists, measure and weight, the price tiers, the
 * net measure and weight, and one picture as text.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.util.List;

/**
 * A new supply offer: category, address, attributes, weights, price tiers and certificate (Base64).
 */
public class ReleaseSupplyRequestBean {
    /**
     * uid is an Integer, unlike the String uid of the other requests, so a stored String must be
     * parsed, for example "42" to 42. Left unset, it stays null.
     */
    private Integer uid;
    private int cid;
    private int aid;
    private String storage;
    /**
     * The setters for both attribute lists keep the caller's list itself, so any edits made to it
     * after setting still show here.
     */
    private List<InputType> inputType;
    private List<SelectType> selectType;
    private String measure;
    private String weight;
    /**
     * The list type matches the priceList of CommodityPriceBean1, so that list can be passed
     * straight in.
     */
    private List<String> price;
    private String net_measure;
    private String net_weight;
    private String image1;

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setInputType(List<InputType> inputType) {
        this.inputType = inputType;
    }

    public void setSelectType(List<SelectType> selectType) {
        this.selectType = selectType;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setPrice(List<String> price) {
        this.price = price;
    }

    public void setNet_measure(String net_measure) {
        this.net_measure = net_measure;
    }

    public void setNet_weight(String net_weight) {
        this.net_weight = net_weight;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }
}
