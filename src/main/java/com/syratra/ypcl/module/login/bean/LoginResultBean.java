/*
 * Holds the login reply's user id as a String, the integer role and the image text in imgUrl. Each
 * field has a getter and a setter, so it can be read and also changed locally.
 */
package com.syratra.ypcl.module.login.bean;

/**
 * The logged-in user: id, role and avatar (Base64 image text).
 */
public class LoginResultBean {
    private String id;
    private int role;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
