/*
 * Certificate upload request, filled through setters only; type and papers stay 0 and false until
 * set.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The buyer's certificate (Base64 pictures), name and type (1 kindergarten, else catering).
 */
public class BuyerUploadCertificateBean {
    private String uid;
    private boolean papers;
    private String name;
    private int type;
    /**
     * Only two pictures, as Base64 strings, so the request grows by about four characters for
     * every three bytes of image.
     */
    private String image1;
    private String image2;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPapers(boolean papers) {
        this.papers = papers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }
}
