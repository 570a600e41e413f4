/*
 * Read-only reply with the courier's four certificate pictures in img1 to img4, plus plate and
 * vehicle.
 */
package com.syratra.ypcl.module.logistics.bean;

/**
 * The courier's certificate pictures (URLs), plate and vehicle.
 */
public class MyCertificateResultLogisticsBean {
    /**
     * The reply names its pictures img1 to img4, while the update request uses image1 to image4,
     * so neither class can stand in for the other.
     */
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String plate;
    private String vehicle;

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

    public String getPlate() {
        return plate;
    }

    public String getVehicle() {
        return vehicle;
    }
}
