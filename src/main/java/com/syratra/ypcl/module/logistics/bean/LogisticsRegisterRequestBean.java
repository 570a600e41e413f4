/*
 * Courier sign-up body, filled field by field through setters, with no getters to read it back.
 */
package com.syratra.ypcl.module.logistics.bean;

/**
 * A courier's registration: phone, password, vehicle, plate and four pictures (Base64).
 */
public class LogisticsRegisterRequestBean {
    private String tel;
    private String password;
    private String vehicle;
    private String plate;
    /**
     * Each of image1 to image4 holds one picture as text. The setters store the String as given,
     * so the caller must encode the picture before setting it.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setPlate(String plate) {
        this.plate = plate;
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
}
