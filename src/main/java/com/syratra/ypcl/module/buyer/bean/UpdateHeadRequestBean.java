/*
 * Pairs the user id uid with the picture text image. Both are set through setters only.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * A new head picture (Base64 JPEG) for the user.
 */
public class UpdateHeadRequestBean {
    private String uid;
    private String image;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
