/*
 * Update body for a courier's certificate. uid names the user, image1 to image4 carry the new
 * pictures as text, and plate and vehicle carry the new details.
 */
package com.syratra.ypcl.module.logistics.bean;

/**
 * New certificate pictures (Base64), plate and vehicle of the courier.
 */
public class MyCertifiLogisticsUpdateBean {
    private String uid;
    /**
     * Uses the same image1 to image4, plate and vehicle fields as LogisticsRegisterRequestBean,
     * plus uid.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String plate;
    private String vehicle;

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

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }
}
