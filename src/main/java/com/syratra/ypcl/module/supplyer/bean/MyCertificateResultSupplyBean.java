/*
 * Read-only reply with the supplier's two certificate pictures in img1 and img2.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * The supplier's certificate pictures (URLs).
 */
public class MyCertificateResultSupplyBean {
    private String img1;
    private String img2;

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }
}
