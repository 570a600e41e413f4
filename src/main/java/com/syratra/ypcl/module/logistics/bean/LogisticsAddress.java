/*
 * Holds a unit name and an address string with getters and setters. Being Serializable, it can be
 * put into an Intent extra or a Bundle as one object.
 */
package com.syratra.ypcl.module.logistics.bean;

import java.io.Serializable;

/**
 * One delivery stop: the receiving unit and its address.
 */
public class LogisticsAddress implements Serializable {
    private String unit;
    private String addr;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
