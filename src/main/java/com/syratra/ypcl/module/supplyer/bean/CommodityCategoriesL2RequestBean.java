/*
 * Carries only pid, the id of the parent whose children are wanted.
 */
package com.syratra.ypcl.module.supplyer.bean;

/**
 * A request for the sub-categories of category pid.
 */
public class CommodityCategoriesL2RequestBean {
    private int pid;

    public void setPid(int pid) {
        this.pid = pid;
    }
}
