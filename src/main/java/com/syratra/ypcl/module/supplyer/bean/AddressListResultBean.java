/*
 * One stored address as read back, with the fields of AddAddressRequestBean plus the record id.
 * Being Serializable, it can travel as a single Intent extra.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.io.Serializable;

/**
 * One address of the user; country holds the county, is_default 1 default, 2 not.
 */
public class AddressListResultBean implements Serializable {
    private int id;
    /**
     * uid has a setter but no getter, so code here can set it but cannot read it back.
     */
    private String uid;
    private String name;
    private String tel;
    private String province;
    private String city;
    private String country;
    private String detail_address;
    /**
     * An object never given a value here holds 0, which matches neither 1 nor 2.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
