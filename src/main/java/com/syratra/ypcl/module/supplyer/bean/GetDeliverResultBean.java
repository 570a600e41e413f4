/*
 * Read-only row with an integer id and a name. measure and weight are Strings, so weight must be
 * parsed before any sums.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * One supply to ship or shipped: name, unit and weight.
 */
public class GetDeliverResultBean {
    private int id;
    private String name;
    private String measure;
    private String weight;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMeasure() {
        return measure;
    }

    public String getWeight() {
        return weight;
    }
}
