/*
 * Holds the new user's id as a String, with a getter and a setter.
 */
package com.syratra.ypcl.module.register.bean;

/**
 * The registered user id.
 */
public class RegisterResultBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
