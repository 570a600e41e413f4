/*
 * Update body with uid and two pictures as text. Its names image1 and image2 differ from the
 * reply's img1 and img2.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * New certificate pictures (Base64) of the supplier.
 */
public class MyCertificateUpdateSupplyerBean {
    private String uid;
    private String image1;
    private String image2;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }
}
