/*
 * Read-only courier order: id, receiving unit, contact name and tel, address, status, and a list
 * of product lines.
 */
package com.syratra.ypcl.module.logistics.bean;

import java.util.List;

/**
 * One order of the courier: receiver, address, status (2 on the way) and products.
 */
public class LogisticsOrdersResult {
    private int id;
    private String unit;
    private String name;
    private String tel;
    private String addr;
    /**
     * Compared as a bare int, since no constant in this class names its values.
     */
    private int status;
    private List<LogisticsOrderCommodity> products;

    public int getId() {
        return id;
    }

    public String getUnit() {
        return unit;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddr() {
        return addr;
    }

    public int getStatus() {
        return status;
    }

    public List<LogisticsOrderCommodity> getProducts() {
        return products;
    }
}
