/*
 * A Serializable pair of strings, so a list of them can be put in an Intent or Bundle; both fields
 * have getters and setters.
 */
package com.syratra.ypcl.module.buyer.bean;

import java.io.Serializable;

/**
 * A food-safety report request item: commodity cid and its picture.
 */
public class AnxinBean implements Serializable {
    private String cid;
    private String img;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
