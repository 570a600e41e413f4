/*
 * A request body with a single phone-number field, filled through its only setter.
 */
package com.syratra.ypcl.module.warehouse.bean;

/**
 * A list request filtered by a phone number.
 */
public class CommonTelRequestBean {
    private String tel;

    public void setTel(String tel) {
        this.tel = tel;
    }
}
