/*
 * A write-only request body for editing one saved address. Every field has only a setter, so the
 * object is built, filled and then handed over for its fields to be serialised.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * An edited address of the user, by id; is_default 1 default, 2 not.
 */
public class UpdateAddressRequestBean {
    /**
     * This is the id of the address being changed. It is 0 if the setter is never called.
     */
    private int id;
    private String uid;
    private String name;
    private String tel;
    private String province;
    private String city;
    private String country;
    private String detail_address;
    /**
     * This is an int, not a boolean: 1 means default and 2 means not. The unset value 0 is
     * neither.
     */
    private int is_default;

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
