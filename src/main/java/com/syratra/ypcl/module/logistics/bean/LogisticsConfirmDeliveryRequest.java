/*
 * Carries the numeric order id oid and the signature picture text image, both set only through
 * setters.
 */
package com.syratra.ypcl.module.logistics.bean;

/**
 * Confirms order oid delivered, with the receiver's signature (Base64 picture).
 */
public class LogisticsConfirmDeliveryRequest {
    private int oid;
    private String image;

    public void setOid(int oid) {
        this.oid = oid;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
