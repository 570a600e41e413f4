/*
 * Carries the parent category id pid and the new variety's name, set through setters only.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * A new variety named by the supplier under category pid.
 */
public class CommodityAddCategoriesBean {
    private int pid;
    private String name;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
