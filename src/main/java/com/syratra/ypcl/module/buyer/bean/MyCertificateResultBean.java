/*
 * The certificate reply, read only through getters; it holds four picture URLs while the first
 * upload sends two, and each is null when absent.
 */
package com.syratra.ypcl.module.buyer.bean;

/**
 * The buyer's certificate: name, type (1 kindergarten, else catering), pictures (URLs).
 */
public class MyCertificateResultBean {
    private String name;
    private int type;
    private boolean papers;
    /**
     * img1 to img4 pair with image1 to image4 in the update request.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isPapers() {
        return papers;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }
}
