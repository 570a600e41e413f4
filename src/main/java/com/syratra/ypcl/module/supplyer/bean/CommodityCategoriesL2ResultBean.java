/*
 * Child category with an id and a name, both readable and settable. Being Serializable, a chosen
 * one can be passed as a single Intent extra between screens.
 */
package com.syratra.ypcl.module.supplyer.bean;

import java.io.Serializable;

/**
 * One lower-level commodity category (also a variety).
 */
public class CommodityCategoriesL2ResultBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
