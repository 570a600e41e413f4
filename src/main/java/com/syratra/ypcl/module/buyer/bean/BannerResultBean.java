/*
 * One parsed banner entry; the picture is a string, null if absent.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * One home banner picture.
 */
public class BannerResultBean {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
