/*
 * A write-only request body: the caller fills the user id and two picture strings through setters.
 * With no getters, the values are read only when the fields themselves are serialised.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * The certificate pictures (Base64) sent when the user becomes a supplier.
 */
public class SupplyerUploadCertificateBean {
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
