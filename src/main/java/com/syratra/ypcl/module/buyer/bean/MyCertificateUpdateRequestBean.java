/*
 * Certificate update request filled through setters only: four Base64 pictures plus papers, which
 * stays false until set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * New certificate pictures (Base64) of the buyer.
 */
public class MyCertificateUpdateRequestBean {
    private String uid;
    /**
     * A picture left unset stays null, so a request can carry fewer than four.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private boolean papers;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public void setPapers(boolean papers) {
        this.papers = papers;
    }
}
