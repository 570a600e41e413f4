/*
 * A read-only record with getters but no setters, so only a parser that writes the fields directly
 * fills them. Fields absent from the reply stay 0 or null.
 */
package com.syratra.ypcl.module.warehouse.bean;

/**
 * One inbound record: supplier phone, status (1 pending review, 2 not shipped, 3 shipped, 4\n * stored), product name, weight and its unit.
 */
public class WarehouseInResultBean {
    private int id;
    private String tel;
    /**
     * The class comment gives meanings only for 1 to 4; 0 means the field was missing.
     */
    private int status;
    private String name;
    private double weight;
    private String measure;

    public int getId() {
        return id;
    }

    public String getTel() {
        return tel;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public double getWeight() {
        return weight;
    }

    public String getMeasure() {
        return measure;
    }
}
