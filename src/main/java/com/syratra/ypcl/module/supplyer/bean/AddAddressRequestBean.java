/*
 * Body for adding an address: user id, contact name and tel, the three region levels province,
 * city and country, a detail line and the default flag. Each field has a getter and a setter.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * A new address of the user (supply or delivery address); is_default 1 default, 2 not.
 */
public class AddAddressRequestBean {
    private String uid;
    private String name;
    private String tel;
    private String province;
    private String city;
    /**
     * country carries the region level below city, the same field that AddressListResultBean calls
     * the county.
     */
    private String country;
    private String detail_address;
    /**
     * A bare int: a new object holds 0, which is neither 1 nor 2, until setIs_default is called.
     */
    private int is_default;

    public String getUid() {
        return uid;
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
